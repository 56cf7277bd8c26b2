/*
 * Implements the notification calls on a REST service built once in the constructor from the
 * environment URL in preferences. Every request copies the stored token into the shared
 * PBClientData singleton when it is subscribed, if the singleton has none yet, so the token from
 * preferences is in place as the request starts. The badge methods also write the unread count to
 * PBClientData and broadcast it on RxBus as an UnreadNotificationCountEvent, so anything listening
 * for the count sees the same value the singleton holds.
 */
package com.bravimex.bravimex.repository.notifications;

import android.text.TextUtils;

import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.models.event.UnreadNotificationCountEvent;
import com.bravimex.bravimex.sdk.models.response.NotificationListResponse;
import com.bravimex.bravimex.sdk.rx.Optional;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class PBNotificationsRepositoryImpl implements PBNotificationsRepository {
  private static final int MAX_RESULTS_PER_PAGE = 25;

  private final PBApiService pbApiService;
  private final PBPreferences pbPreferences;

  public PBNotificationsRepositoryImpl(PBPreferences pbPreferences) {
    this.pbPreferences = pbPreferences;
    // The base URL is read once here, so a later change to the environment URL in preferences does
    // not reach this instance.
    this.pbApiService = PBRestClient.createService(PBApiService.class, pbPreferences.getEnvironmentUrl());
  }

  /**
   * Fills the singleton only when its token is null or empty, so a token already set there is
   * never replaced; if preferences hold none either, the singleton receives whatever preferences
   * return.
   */
  private void checkExistingToken() {
    // Check if the singleton has no token yet
    if (TextUtils.isEmpty(PBClientData.getInstance().getToken())) {
      // Grab the sharedPreferences token
      String sharedPreferencesToken = pbPreferences.getToken();
      // Put it on the singleton since none exists there
      PBClientData.getInstance().setToken(sharedPreferencesToken);
    }
  }

  @Override
  public Observable<Optional<NotificationListResponse>> getNotifications(int page) {
    // Page size is fixed at 25 here; the argument is passed through as the page number unchanged.
    return getNotifications(page, MAX_RESULTS_PER_PAGE);
  }

  @Override
  public Observable<Optional<NotificationListResponse>> getNotifications(int page, int perPage) {
    return pbApiService.getNotifications(page, perPage)
        .doOnSubscribe(disposable -> checkExistingToken())
        .flatMap(response -> {
          // An unsuccessful HTTP response becomes an empty Optional rather than an error, so
          // subscribers must check for a value; only failures raised by the service stream itself
          // reach onError.
          Optional<NotificationListResponse> notificationListResponse = response.isSuccessful()
              ? new Optional<>(response.body())
              : new Optional<>(null);
          return Observable.just(notificationListResponse);
        });
  }

  @Override
  public Completable deleteNotificationsBadge() {
    // The response status is not inspected, so the local counter is zeroed and the zero event is
    // sent for every response that arrives; ignoreElements then drops the response, and callers
    // see only completion or error.
    return pbApiService.deleteNotificationsBadge()
        .doOnSubscribe(disposable -> checkExistingToken())
        .flatMap(response -> {
          // Clear out the unread counter
          PBClientData.getInstance().setNotificationUnreadCount(0);
          RxBus.getInstance().send(new UnreadNotificationCountEvent(0));
          return Observable.just(response);
        })
        .ignoreElements();
  }

  @Override
  public Observable<Integer> getNotificationsBadge() {
    // A failed response or an empty body yields 0, which is still stored and broadcast; for
    // example, an error status sets the badge to 0 instead of keeping the previous count.
    return pbApiService.getNotificationsBadge()
        .doOnSubscribe(disposable -> checkExistingToken())
        .flatMap(response -> {
          // Grab the latest unread count
          int unreadCount = response.isSuccessful() && response.body() != null
              ? response.body().getUnreadCount()
              : 0;
          // Store it and broadcast it
          PBClientData.getInstance().setNotificationUnreadCount(unreadCount);
          // Runs inside flatMap, so the event is sent once per response and before the count
          // reaches this method's subscribers.
          RxBus.getInstance().send(new UnreadNotificationCountEvent(unreadCount));
          return Observable.just(unreadCount);
        });
  }

  @Override
  public Completable readNotification(int id) {
    // ignoreElements discards whatever the service emits, so callers learn only whether the call
    // completed or failed.
    return pbApiService.markNotificationAsRead(id)
        .doOnSubscribe(disposable -> checkExistingToken())
        .ignoreElements();
  }

  @Override
  public Completable readAllNotifications() {
    return pbApiService.markAllNotificationsAsRead()
        .doOnSubscribe(disposable -> checkExistingToken())
        .ignoreElements();
  }
}
