/*
 * Pairs the branded sign-in screen's view with its presenter. The presenter receives company
 * settings and button clicks. It drives the view by applying a tint color, showing or hiding
 * sign-in buttons, loading the company images, opening a browser and reporting errors.
 */
package com.bravimex.bravimex.ui.login.branded;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;
import com.bravimex.bravimex.utils.constants.SocialAuth;

public interface BrandedSignInContract {
    interface View extends BaseView {
        void applyBranding(@ColorInt int color);

        void enableSocialAuthButton(@SocialAuth int type, boolean enabled);

        void launchBrowser(@NonNull String url);

        void loadCompanyImages(@NonNull String logoUrl, @NonNull String backgroundImageUrl);

        void showAuthError();

        void startPasswordSignInScreen();

        void showContentScreen();
    }

    interface Presenter extends BasePresenter {
        void startPresenting(CompanySettings companySettings);

        void signInWithGoogleClicked();

        void signInWithSAMLClicked();
    }
}
