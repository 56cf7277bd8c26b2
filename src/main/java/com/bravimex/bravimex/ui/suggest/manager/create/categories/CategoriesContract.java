/*
 * Declares the two roles of the category picker: the view builds its list and receives categories,
 * and the presenter starts from a JSON list of chosen ids.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.List;

public interface CategoriesContract {

    interface View extends BaseView {

        void initUi();

        void setCategories(List<Category> categories);

    }

    interface Presenter extends BasePresenter {

        void startPresenting(String jsonDataList);

    }
}
