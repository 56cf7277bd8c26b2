package com.bravimex.bravimex.ui.main.notifications;

import com.bravimex.bravimex.sdk.models.Notification;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The paged notifications list, its read state, and opening the post a notification points to.
 */
public interface NotificationsContract {

    interface View extends BaseView {
        void showProgress(boolean show);

        /**
         * Page 1: replaces the list.
         */
        void setNotifications(List<Notification> notifications, int pageNum, boolean hasMore);

        /**
         * Any later page: appended to the list.
         */
        void addNotifications(List<Notification> notifications, int pageNum, boolean hasMore);

        void showPostDetail(int postId);

        void showNotificationAsRead(int notificationId);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loads the first page and opens the notification with this id if it is on it.
         */
        void startPresenting(int notifId);

        void fetchNextPage(int itemCount);

        void reloadNotifications();

        void subscribeToNotificationClicked(Flowable<Notification> notificationSource);

        /**
         * A separate stream from whole-notification clicks, fed only by taps on the unread dot.
         */
        void subscribeToUnreadDotClicked(Flowable<Notification> unreadDotSource);

        void readAllNotifications();
    }
}
