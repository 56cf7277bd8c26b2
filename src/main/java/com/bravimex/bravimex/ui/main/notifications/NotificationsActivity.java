package com.bravimex.bravimex.ui.main.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Notification;
import com.bravimex.bravimex.ui.base.SlidingActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackScreen;
import com.bravimex.bravimex.utils.glide.GlideApp;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's notifications, newest first, paged as the list scrolls. Tapping one opens its post;
 * tapping its dot only marks it read.
 */
public class NotificationsActivity extends SlidingActivity implements NotificationsContract.View {

    @BindView(R.id.pb_notifications_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.pb_notifications_list)
    RecyclerView listView;
    @BindView(R.id.pb_notifications_read_all)
    TextView readAll;

    @Inject
    NotificationsPresenter presenter;

    private NotificationsListAdapter adapter;

    /**
     * The last page shown and whether the server has more; loading is true while a page is on
     * its way, so scrolling asks for each page once.
     */
    private int pageNum = 0;
    private boolean hasMore = false;
    private boolean loading = false;

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_notifications;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();
        // The presenter is null until this runs, so injection comes before any use below.
        AndroidInjection.inject(this);

        toolbarTitle.setText(R.string.pb_action_notifications);

        adapter = new NotificationsListAdapter(GlideApp.with(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll events come often. Loading keeps one page request in flight, and hasMore
                // stops paging once the last page is in.
                if (loading || !hasMore) {
                    return;
                }
                // The last row is the loader row; reaching it asks for the next page.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    // fetchNextPage adds one and the fetch adds one more, so the page before the
                    // last one shown asks for the page after it.
                    presenter.fetchNextPage(pageNum - 1);
                }
            }
        });

        // The spinner stops only when showProgress(false) arrives.
        swipeRefresh.setOnRefreshListener(() -> presenter.reloadNotifications());

        readAll.setOnClickListener(v -> {
            // The list and button update at once, without waiting for the server.
            presenter.readAllNotifications();
            adapter.setAllNotificationsRead();
            readAll.setVisibility(View.GONE);
        });

        presenter.subscribeToNotificationClicked(adapter.getNotificationClicks());
        presenter.subscribeToUnreadDotClicked(adapter.getUnreadDotClicks());
        presenter.startPresenting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PBHelper.logEvent(this, TrackScreen.NOTIFICATIONS, null);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so no late result reaches the views of a finished
        // activity.
        presenter.clearSubscriptions();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean show) {
        // The presenter's progress also gates paging, so scrolling waits while any load runs, a
        // refresh included.
        loading = show;
        if (!show) {
            // Only turns the refresh spinner off; the swipe gesture turns it on.
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void setNotifications(List<Notification> notifications, int pageNum, boolean hasMore) {
        // Replaces the list, where addNotifications appends. Both take pageNum and hasMore from
        // the presenter.
        this.pageNum = pageNum;
        this.hasMore = hasMore;
        // hasMore also tells the adapter whether to keep the loader row at the end.
        adapter.setNotifications(notifications, hasMore);
        showReadAll();
    }

    @Override
    public void addNotifications(List<Notification> notifications, int pageNum, boolean hasMore) {
        this.pageNum = pageNum;
        this.hasMore = hasMore;
        adapter.addNotifications(notifications, hasMore);
        showReadAll();
    }

    @Override
    public void showPostDetail(int postId) {
        PostDetailActivity.viewPost(this, postId);
    }

    @Override
    public void showNotificationAsRead(int notificationId) {
        // Only one row changes, but the read-all button may now need hiding.
        adapter.setNotificationRead(notificationId);
        showReadAll();
    }

    /**
     * "Mark all as read" shows only while something is unread.
     */
    private void showReadAll() {
        readAll.setVisibility(adapter.isAnyUnread() ? View.VISIBLE : View.GONE);
    }
}
