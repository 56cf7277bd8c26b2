/*
 * Pairs the splash view's two navigation outcomes with a presenter that adds nothing to the base
 * presenter contract.
 */
package com.bravimex.bravimex.ui.splash;

import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        public void showContentScreen();
        public void showLoginScreen();
    }

    interface Presenter extends BasePresenter {
    }
}
