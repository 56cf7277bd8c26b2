/*
 * Drives the notifications screen by loading pages from the repository and deciding whether each
 * page replaces or extends the view's list. It also turns row and dot taps into server read calls
 * and post navigation. currentPage, hasMore and viewNotif are the shared paging and pending-open
 * state that page responses update. Every subscription goes into one CompositeDisposable, so
 * clearSubscriptions cancels in-flight loads and tap streams together, and the tap streams must be
 * subscribed again afterwards.
 */
package com.bravimex.bravimex.ui.main.notifications;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.sdk.constants.NotificationStatus;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.Notification;
import com.bravimex.bravimex.sdk.models.response.NotificationListResponse;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationsPresenter implements NotificationsContract.Presenter {

    private final NotificationsContract.View view;
    private final PBNotificationsRepository notificationsRepository;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Last page the server reported, where 0 means nothing is loaded yet. Requests ask for pageNum
     * + 1, so a request made from 0 asks for page 1.
     */
    private int currentPage = 0;

    private boolean hasMore;

    /**
     * Id of a notification to open once the first page arrives; -1 means there is none.
     */
    private int viewNotif = -1;

    @Inject
    NotificationsPresenter(NotificationsContract.View view,
                           PBNotificationsRepository notificationsRepository) {
        this.view = view;
        this.notificationsRepository = notificationsRepository;
    }

    @Override
    public void startPresenting() {
        fetchNotifications(currentPage);
    }

    @Override
    public void startPresenting(int notifId) {
        viewNotif = notifId;
        fetchNotifications(currentPage);
    }

    @Override
    public void resubscribeIfNeeded() {

    }

    @Override
    public void clearSubscriptions() {
        // clear disposes every subscription but keeps the container usable for later adds.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }

    private void fetchNotifications(int pageNum) {
        // The progress indicator shows on subscribe and hides when the stream ends with success or
        // with an error.
        Disposable disposable = notificationsRepository.getNotifications(pageNum + 1)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showProgress(true))
                .doOnTerminate(() -> view.showProgress(false))
                .subscribe(optional -> {

                    // An empty result is reported with the same error as a failed request, and the
                    // paging state is left untouched.
                    if (optional.isEmpty()) {
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        return;
                    }

                    NotificationListResponse response = optional.get();

                    int totalPages = response.getTotalPages();
                    // Example: with totalPages 3 and currentPage 0, a page-1 response gives
                    // currentPage 1 and hasMore true, and a later page-3 response gives
                    // currentPage 3 and hasMore false. A currentPage that has already reached
                    // totalPages is clamped to totalPages.
                    if (totalPages > 0) {
                        currentPage = currentPage >= totalPages ? totalPages :
                                response.getPageNum();
                        hasMore = !(currentPage == totalPages);

                    } else {
                        hasMore = false;
                        // Having no pages at all is treated as a complete first page, so the
                        // view's list is replaced with the empty result.
                        currentPage = 1;
                    }

                    // Page 1 replaces the list, clears the server badge when one is counted and
                    // opens the pending notification if it is in that page; any other page is
                    // appended.
                    if (currentPage == 1) {
                        view.setNotifications(response.getNotifications(), currentPage, hasMore);
                        checkNotificationsBadge();

                        if (viewNotif > 0) {
                            for (Notification notif : response.getNotifications()) {
                                if (notif.getId() == viewNotif) {
                                    viewNotification(notif);
                                    break;
                                }
                            }
                        }
                        // Reset even when the id was not found, so later reloads do not reopen it.
                        viewNotif = -1;

                    } else {
                        view.addNotifications(response.getNotifications(), currentPage, hasMore);
                    }

                }, throwable -> {
                    Timber.e(throwable);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void fetchNextPage(int itemCount) {
        if (!hasMore) {
            return;
        }
        // The argument plus 1 goes to fetchNotifications, which adds 1 again, so an argument of 1
        // requests page 3.
        fetchNotifications(itemCount + 1);
    }

    private void checkNotificationsBadge() {
        PBClientData pbClientData = PBClientData.getInstance();
        int badgeCount = pbClientData.getNotificationUnreadCount();

        // There is nothing to clear when the cached unread count is 0. Otherwise the badge delete
        // runs on the io scheduler, and only failures are logged.
        if (badgeCount == 0) return;

        Disposable disposable = notificationsRepository.deleteNotificationsBadge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, Timber::e);

        compositeDisposable.add(disposable);
    }

    @Override
    public void reloadNotifications() {
        // Resetting to 0 makes the next response take the server's page number, 1, so the list is
        // replaced rather than appended to.
        currentPage = 0;
        fetchNotifications(currentPage);
    }

    @Override
    public void subscribeToNotificationClicked(Flowable<Notification> notificationSource) {
        // Only a tap followed by 300 ms without another tap passes the debounce.
        // distinctUntilChanged then drops the same notification arriving again right after,
        // compared with equals.
        Disposable disposable = notificationSource
                .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(this::viewNotification, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void viewNotification(Notification notification) {
        int status = notification.getStatus();

        PBHelper.logEvent(PBApplication.getContext(), TrackEvent.NOTIFICATION_CLICKED, null);
        // Unread notifications are marked read on the server before the post opens; read ones open
        // the post at once.
        if (status == NotificationStatus.UNSEEN || status == NotificationStatus.SEEN) {
            readNotificationAndViewPost(notification);
        } else {
            view.showPostDetail(notification.getData().getPost().getId());
        }
    }

    @Override
    public void subscribeToUnreadDotClicked(Flowable<Notification> unreadDotSource) {
        Disposable disposable = unreadDotSource
                .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(notif -> {
                    // The row is shown as read right away, before the server call returns, and a
                    // failure is only logged.
                    view.showNotificationAsRead(notif.getId());
                    readNotification(notif.getId());
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void readNotification(int id) {
        Disposable disposable = notificationsRepository.readNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { /* Complete */},
                        Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void readAllNotifications() {
        // This call does not touch the view; only a failure is logged.
        Disposable disposable = notificationsRepository.readAllNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { /* Complete */},
                        Timber::e);
        compositeDisposable.add(disposable);
    }

    private void readNotificationAndViewPost(Notification notification) {
        Disposable disposable = notificationsRepository.readNotification(notification.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    view.showNotificationAsRead(notification.getId());  // Element not read locally, but immediately show as read
                    view.showProgressIndicator();
                })
                .doOnComplete(() -> {
                    view.hideProgressIndicator();
                    view.showPostDetail(notification.getData().getPost().getId());
                })
                .subscribe(() -> view.hideProgressIndicator(),
                        throwable -> {
                            Timber.e(throwable);
                            view.hideProgressIndicator();
                            view.showPostDetail(notification.getData().getPost().getId());
                        });
        compositeDisposable.add(disposable);
    }
}
