/*
 * Defines how the main screen's view and presenter talk to each other. PBMainActivity implements
 * View. Presenter adds badge registration to BasePresenter, and the activity calls it with its
 * badge view.
 */
package com.bravimex.bravimex.ui.main;

import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;
import com.bravimex.bravimex.utils.constants.FeatureType;
import com.wootric.androidsdk.Wootric;

public interface PBMainContract {
  interface View extends BaseView {
    void setUpNavigation();

    void showSuggestFromClipboard(String suggestUrl);

    Wootric initWootric(String clientId, String accountToken);

    void showNewFeature(@FeatureType String feature);
  }

  interface Presenter extends BasePresenter {
    void registerViewForNotificationsBadge(android.view.View notificationsBadgeView);
  }
}
