package com.bravimex.bravimex.utils.rx;

import android.view.View;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.event.UnreadNotificationCountEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public interface RxBadgeCountComposer {
    ObservableTransformer<UnreadNotificationCountEvent, UnreadNotificationCountEvent> applyListener(View view);

    /**
     * Shows the badge view only while the unread count is positive. INVISIBLE rather than GONE
     * keeps the badge's layout space.
     */
    RxBadgeCountComposer DEFAULT = view ->
            upstream ->
                    upstream
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> {
                                // Uses the stored count so the badge is correct before the first
                                // event arrives.
                                int unreadCount = PBClientData.getInstance().getNotificationUnreadCount();
                                int unreadMax = view.getResources().getInteger(R.integer.pb_notifications_unread_max_count);
                                if (unreadCount > 0) {
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.INVISIBLE);
                                }
                            })
                            .doOnNext(event -> {
                                // Saves the event's count first, so a later subscriber starts from
                                // this value instead of a stale one.
                                PBClientData.getInstance().setNotificationUnreadCount(event.getCount());
                                int unreadCount = event.getCount();
                                int unreadMax = view.getResources().getInteger(R.integer.pb_notifications_unread_max_count);
                                if (unreadCount > 0) {
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.INVISIBLE);
                                }
                            });
}
