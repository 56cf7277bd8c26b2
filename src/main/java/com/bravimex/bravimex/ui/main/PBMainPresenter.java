/*
 * Drives the main screen. On start it sets up navigation and records URL clips into preferences;
 * when a user is cached, it also configures a Wootric survey and identifies the user to Segment.
 * Each resubscribe refreshes the notification badge (only when the notifications toggle is on),
 * loads integrations and offers a stored clipboard URL once. Rx subscriptions from these calls and
 * from badge registration share one CompositeDisposable. clearSubscriptions empties it with clear,
 * not dispose, so the same presenter can subscribe again.
 */
package com.bravimex.bravimex.ui.main;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.constants.EnvironmentHelper;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.event.UnreadNotificationCountEvent;
import com.bravimex.bravimex.sdk.models.response.UserProfile;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.utils.PBClipboard;
import com.bravimex.bravimex.utils.rx.RxBadgeCountComposer;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.wootric.androidsdk.Wootric;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class PBMainPresenter implements PBMainContract.Presenter {

  private final PBMainContract.View view;

  private final PBNotificationsRepository notificationsRepository;
  private final PBAccountRepository accountRepository;
  private final PBPreferences pbPreferences;
  private final BraviMexCache pbCache;

  /**
   * Null when no config was loaded at construction; fetchNotificationsBadge then does nothing.
   */
  private final FeatureToggles featureToggles;

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Inject
  public PBMainPresenter(PBMainContract.View view, PBNotificationsRepository notificationsRepository,
                         PBAccountRepository accountRepository, PBPreferences pbPreferences,
                         BraviMexCache pbCache) {
    this.view = view;
    this.notificationsRepository = notificationsRepository;
    this.accountRepository = accountRepository;
    this.pbPreferences = pbPreferences;
    ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
    // Read only once here, so a config that arrives later is not seen by this presenter.
    this.featureToggles = configInfo == null ? null : configInfo.getFeatureToggles();
    this.pbCache = pbCache;
  }

  @Override
  public void startPresenting() {
    view.setUpNavigation();
    // Each URL clip is stored in preferences; checkClipboardUrl later reads it and clears it.
    PBClipboard.getInstance(PBApplication.getContext())
      .listenToUrlClips(pbPreferences::setClipboardUrlText);
    PBUser user = pbCache.getUser();
    // Without a cached user, neither the survey nor the Segment identify call runs.
    if (user != null) {
      Wootric wootric = view.initWootric(
          EnvironmentHelper.getWootricClientId(pbPreferences.getEnvironmentUrl()),
          EnvironmentHelper.getWootricAccountToken(pbPreferences.getEnvironmentUrl()));
      wootric.setSurveyColor(R.color.pb_auth_default_tint_color);
      // The id becomes the NPS user id when present, and that value is also sent as the survey
      // email. Otherwise it is the numeric user id as text, for example 42 gives "42".
      String distinctId = "";
      if (user.getNps() != null) {
        distinctId = user.getNps().getUserId();
        wootric.setEndUserEmail(distinctId);
      } else {
        distinctId = user.getId() + "";
      }
      // Current time in epoch seconds, taken at presentation rather than from the account.
      wootric.setEndUserCreatedAt(System.currentTimeMillis() / 1000);

      // System locale string, for example "en_US", shared by the survey and the Segment traits.
      String languageCode = Resources.getSystem().getConfiguration().locale.toString();
      wootric.setLanguageCode(languageCode);

      HashMap<String, String> props = new HashMap<>();
      props.put("Role", user.getRoleName());
      props.put("Channel", "android");
      String companyName = user.getCompany();
      props.put("Company", companyName);
      wootric.setProperties(props);
      wootric.survey();
      /* Send identify user data to Segment here... */
      Traits traitsForSegment = new Traits();
      traitsForSegment.put("role", user.getRoleName());
      traitsForSegment.put("language", languageCode);
      // UserProfile data
      UserProfile userProfile = pbCache.getUserProfile();
      // An empty string is sent as createdAt when no profile is cached.
      String userCreationDate = userProfile != null ? userProfile.getCreated() : "";
      traitsForSegment.put("createdAt", userCreationDate);
      // Company traits
      Traits company = new Traits();
      company.put("id", user.getCompanyId());
      company.put("name", companyName);
      // Company id and name are nested as their own Traits object under the "company" key.
      traitsForSegment.put("company", company);      
      traitsForSegment.put("subdomain", pbPreferences.getSubDomain());

      // Identifies with the same distinctId chosen for the survey, so both services key on one id.
      Analytics.with(PBApplication.getContext()).identify(distinctId, traitsForSegment, null);
    }
  }

  @Override
  public void clearSubscriptions() {
    // The size check only skips clearing an already empty container.
    if (compositeDisposable.size() > 0) {
      compositeDisposable.clear();
    }
  }

  @Override
  public void resubscribeIfNeeded() {
    fetchNotificationsBadge();
    getIntegrations();
    checkClipboardUrl();
  }

  private void checkClipboardUrl() {
    String clipboardUrlText = pbPreferences.getClipboardUrlText();
    if (!TextUtils.isEmpty(clipboardUrlText)) {
      pbPreferences.setClipboardUrlText(null);
      view.showSuggestFromClipboard(clipboardUrlText);
    }
  }

  @Override
  public void registerViewForNotificationsBadge(View badge) {
    // The badge view is updated by the composer from unread-count events on the RxBus, and the
    // subscriber itself ignores each value. After clearSubscriptions this listener is gone;
    // resubscribeIfNeeded does not re-register it, so this method must be called again.
    Disposable disposable = RxBus.getInstance()
      .toObservable(UnreadNotificationCountEvent.class)
      .compose(RxBadgeCountComposer.DEFAULT.applyListener(badge))
      .subscribe(
        notificationCountEvent -> {},
        Timber::e
      );
    compositeDisposable.add(disposable);
  }

  private void fetchNotificationsBadge() {
    if (featureToggles != null && featureToggles.isNotificationsEnabled()) {
      // The emitted value is discarded here; errors are only logged.
      Disposable disposable = notificationsRepository.getNotificationsBadge()
        .compose(SchedulerProvider.DEFAULT.applySchedulers())
        .subscribe(
          badge -> {},
          Timber::e
        );
      compositeDisposable.add(disposable);
    }
  }

  private void getIntegrations() {
    // No schedulers are applied here, unlike the badge fetch, so this runs on whatever scheduler
    // the repository uses.
    Disposable disposable = accountRepository.getIntegrations()
      .subscribe(
        integrationsOptional -> {
          // Integrations are stored in the shared client data only when slack settings are
          // non-null; otherwise the previously stored value stays.
          if (integrationsOptional.get().slack.settings != null) {
            PBClientData.getInstance().setIntegrations(integrationsOptional.get());
          }
        },
        Timber::e
      );
    compositeDisposable.add(disposable);
  }
}
