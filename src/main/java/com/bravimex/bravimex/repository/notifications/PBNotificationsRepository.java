/*
 * Declares the notification operations as RxJava streams: paged listing wrapped in Optional,
 * reading and clearing the unread badge count, and marking one or all notifications read.
 */
package com.bravimex.bravimex.repository.notifications;

import com.bravimex.bravimex.sdk.models.response.NotificationListResponse;
import com.bravimex.bravimex.sdk.rx.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface PBNotificationsRepository {
  Observable<Optional<NotificationListResponse>> getNotifications(int page);

  /**
   * The other getNotifications overload takes only a page number and leaves the page size to the
   * implementation.
   */
  Observable<Optional<NotificationListResponse>> getNotifications(int page, int perPage);

  Completable deleteNotificationsBadge();

  Observable<Integer> getNotificationsBadge();

  Completable readNotification(int id);

  Completable readAllNotifications();
}
