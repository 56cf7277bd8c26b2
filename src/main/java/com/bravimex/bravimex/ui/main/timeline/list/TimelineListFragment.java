/*
 * Hosts one timeline list, whose type is chosen by the value passed to newInstance. It owns a
 * TimelineListAdapter and acts as its callbacks, opening post detail or the queue editor and
 * building media URLs from the stored environment. Data comes in through loadTimeline, which
 * replaces the list, and addTimeLine, which appends a page. Refresh and next-page requests go out
 * as RefreshTimelineEvent messages on RxBus. Only the HISTORY type gets a paging scroll listener.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.EnvironmentHelper;
import com.bravimex.bravimex.sdk.models.PostTimeline;
import com.bravimex.bravimex.sdk.models.Timeline;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.ui.base.BaseFragment;
import com.bravimex.bravimex.ui.custom.PBPagingScrollListener;
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.timeline.RefreshTimelineEvent;
import com.bravimex.bravimex.ui.main.timeline.TimelineType;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class TimelineListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, TimelineListAdapter.PostCallbacks {

    /**
     * Filled by the injection call in hookUpPresenter; getPostMediaUrl needs it set.
     */
    @Inject
    PBPreferences pbPreferences;

    @BindView(R.id.pb_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.pb_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.pb_timeline_empty)
    View emptyStateView;
    @BindView(R.id.pb_timeline_empty_img)
    ImageView emptyStateImg;
    @BindView(R.id.pb_timeline_empty_title)
    TextView emptyStateTitle;
    @BindView(R.id.pb_timeline_empty_description)
    TextView emptyStateDescription;

    /**
     * Held in a field and in the arguments bundle, so it is restored if the fragment is
     * recreated by the system.
     */
    @TimelineType
    private int timeline;

    private TimelineListAdapter listAdapter;

    /**
     * Stays null unless the type is HISTORY, which is why loadTimeline and addTimeLine check it.
     */
    private PBPagingScrollListener pagingScrollListener;

    public static TimelineListFragment newInstance(@TimelineType int timeline) {
        Bundle args = new Bundle();
        TimelineListFragment fragment = new TimelineListFragment();
        // Set directly as well as in the arguments, so the field is already right before onCreate
        // reads the arguments back.
        fragment.timeline = timeline;
        args.putInt("timeline", timeline);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The field is the default, so a missing key keeps the value newInstance set.
            timeline = getArguments().getInt("timeline", timeline);
        }
        // Created here rather than with the view, so each fragment instance keeps a single
        // adapter.
        listAdapter = new TimelineListAdapter(GlideApp.with(this), this);
    }

    @Override
    public void hookUpPresenter() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onRefresh() {
        // Sends a refresh request only while the layout reports that it is refreshing.
        if (refreshLayout.isRefreshing()) {
            RxBus.getInstance().send(new RefreshTimelineEvent());
        }
    }

    @Override
    protected void initialize() {
        super.initialize();

        initEmptyState();

        // swipe to refresh
        refreshLayout.setOnRefreshListener(this);

        // recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(requireContext()));
        recyclerView.setPadding(0, 0, 0, 0);

        // Must come before setAdapter, because post holders read this flag in their constructors.
        listAdapter.setConfigureTime(timeline == TimelineType.QUEUED);
        recyclerView.setAdapter(listAdapter);

        if (timeline == TimelineType.HISTORY) {
            // pagination
            pagingScrollListener = new PBPagingScrollListener() {
                @Override
                public void onLoadNextPage(int page) {
                    int postCount = listAdapter.getItemCount();
                    // A page below 1 or a list under 10 rows (headers included) resets the
                    // listener instead of loading. For example, page 1 with 12 rows marks loading
                    // and asks for page 2.
                    if (page >= 1 && postCount >= 10) {
                        // request the page after the current one
                        pagingScrollListener.setLoading();
                        RxBus.getInstance().send(new RefreshTimelineEvent(page + 1));
                    } else {
                        pagingScrollListener.reset();
                    }
                }
            };
            recyclerView.addOnScrollListener(pagingScrollListener);
        }
    }

    private void initEmptyState() {
        emptyStateView.setVisibility(View.GONE);
        emptyStateImg.setImageResource(timeline == TimelineType.HISTORY ?
                R.drawable.pb_empty_shared_posts : R.drawable.pb_empty_queued_posts);
        emptyStateTitle.setText(timeline == TimelineType.HISTORY ?
                R.string.pb_timeline_shared_posts : R.string.pb_timeline_queued_posts);
        emptyStateDescription.setText(timeline == TimelineType.HISTORY ?
                R.string.pb_timeline_shared_posts_empty : R.string.pb_timeline_queued_posts_empty);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_timeline;
    }

    public void showRefreshProgress(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    public void loadTimeline(List<Timeline> timelinePosts) {
        // The empty state shows only when no timelines arrive; the adapter still leaves shimmer
        // mode and shows zero rows.
        emptyStateView.setVisibility(timelinePosts.isEmpty() ? View.VISIBLE : View.GONE);
        listAdapter.setTimeLines(timelinePosts);
        if (pagingScrollListener != null) {
            // Paging state is reset after a full reload.
            pagingScrollListener.reset();
        }
    }

    public void addTimeLine(List<Timeline> timelinePosts, int page, boolean isReloading) {
        if (pagingScrollListener != null) {
            // The listener learns which page arrived before the rows are appended.
            pagingScrollListener.finishedLoadingPage(page, isReloading);
        }
        listAdapter.addTimeLine(timelinePosts);
    }

    @Override
    public void onPostSelected(int postId) {
        PostDetailActivity.viewPost(requireActivity(), postId);
    }

    @Override
    public void onConfigureQueueTime(PostTimeline post) {
        // need to remove the url in the content
        String url = PBViewUtils.extractUrl(post.getContent());
        String content = post.getContent().replace(url, "");
        // Opens the queue editor with the post id, its network and the content without the URL.
        PBQueuePostActivity.queue(getActivity(), post.getPostId(), post.getNetworkId(), content);
    }

    @Override
    public String getPostMediaUrl(PostTimeline post) {
        // The media path is appended after a slash to the original-media base for the stored
        // environment URL.
        return EnvironmentHelper.getAwsMediaOriginal(pbPreferences.getEnvironmentUrl()) + "/" + post.getMedia();
    }
}
