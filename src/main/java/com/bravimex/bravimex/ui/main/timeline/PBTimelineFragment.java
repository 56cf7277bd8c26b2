/*
 * Timeline screen that shows two pages, shared history and queued posts, in a ViewPager with tabs.
 * It forwards presenter output to the matching child list fragment. hookUpViewModel builds the
 * adapter, and initialize later attaches it and starts the presenter. onResume and onPause start
 * and stop the presenter's subscriptions.
 */
package com.bravimex.bravimex.ui.main.timeline;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Timeline;
import com.bravimex.bravimex.ui.adapters.PBFragmentPagerAdapter;
import com.bravimex.bravimex.ui.custom.State;
import com.bravimex.bravimex.ui.main.BasePageFragment;
import com.bravimex.bravimex.ui.main.timeline.list.TimelineListFragment;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackScreen;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class PBTimelineFragment extends BasePageFragment implements PBTimelineContract.View {

    @BindView(R.id.pb_my_shares_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.pb_my_shares_tab)
    TabLayout tabLayout;
    @BindView(R.id.pb_pager)
    ViewPager pager;

    @Inject
    PBTimelinePresenter presenter;

    /**
     * Created in hookUpViewModel; initialize and every show method depend on it being set first.
     */
    private PBFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_my_shares;
    }

    @Override
    public void hookUpViewModel() {

        // Injection must run before initialize uses the presenter.
        AndroidSupportInjection.inject(this);

        // Child fragment manager, so the two list pages belong to this fragment and follow its
        // lifecycle.
        pagerAdapter = new PBFragmentPagerAdapter(getChildFragmentManager());
        // Insertion order fixes the tab positions: the shared history tab is 0 and the queued tab
        // is 1, matching TimelineType.HISTORY and QUEUED.
        pagerAdapter.addFragment(TimelineListFragment.newInstance(TimelineType.HISTORY),
                getString(R.string.pb_timeline_shared));
        pagerAdapter.addFragment(TimelineListFragment.newInstance(TimelineType.QUEUED),
                getString(R.string.pb_timeline_queued));

    }

    @Override
    protected void initialize() {
        super.initialize();

        // A limit of 2 keeps both pages attached, so the registered fragments used by the show
        // methods stay available while either tab is selected.
        pager.setOffscreenPageLimit(2);
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.spacing_medium));
        pager.setPageMarginDrawable(R.drawable.pb_page_margin);
        pager.setAdapter(pagerAdapter);

        // Builds one tab per adapter page, using the titles given in hookUpViewModel.
        tabLayout.setupWithViewPager(pager);
        // The first load starts once the pager's first layout has registered both tabs, so its
        // spinner and results reach them.
        pager.post(presenter::startPresenting);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only positions 0 and 1 are logged as screen views; any other position is
                // ignored.
                switch (position) {
                    case 0:
                        PBHelper.logEvent(pager.getContext(), TrackScreen.MY_SHARES, null);
                        break;
                    case 1:
                        PBHelper.logEvent(pager.getContext(), TrackScreen.MY_QUEUE, null);
                        break;
                }
            }
        });
    }

    @Override
    public void showRefreshProgress(boolean show) {
        // If the first page is not yet registered, the method returns before it reaches the second
        // page, so neither spinner changes.
        if (pagerAdapter.getRegisteredFragment(0) == null) return;
        Fragment fragment = pagerAdapter.getRegisteredFragment(0);
        if (fragment instanceof TimelineListFragment) {
            ((TimelineListFragment) fragment).showRefreshProgress(show);
        }
        if (pagerAdapter.getRegisteredFragment(1) == null) return;
        fragment = pagerAdapter.getRegisteredFragment(1);
        if (fragment instanceof TimelineListFragment) {
            ((TimelineListFragment) fragment).showRefreshProgress(show);
        }
    }

    @Override
    public void showTimeLines(List<Timeline> shared, List<Timeline> queued) {
        // The same early return applies here: without page 0, the queued list is not delivered
        // either.
        if (pagerAdapter.getRegisteredFragment(0) == null) return;
        Fragment fragment = pagerAdapter.getRegisteredFragment(0);
        if (fragment instanceof TimelineListFragment) {
            ((TimelineListFragment) fragment).loadTimeline(shared);
        }
        if (pagerAdapter.getRegisteredFragment(1) == null) return;
        fragment = pagerAdapter.getRegisteredFragment(1);
        if (fragment instanceof TimelineListFragment) {
            ((TimelineListFragment) fragment).loadTimeline(queued);
        }
    }

    @Override
    public void showTimeLines(List<Timeline> timelines, int pageNum, boolean hasNextPage) {
        // HISTORY is 0, so paged results always go to the shared tab, whatever tab is selected.
        Fragment fragment = pagerAdapter.getRegisteredFragment(TimelineType.HISTORY);
        if (fragment instanceof TimelineListFragment) {
            ((TimelineListFragment) fragment).addTimeLine(timelines, pageNum, hasNextPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the refresh listener and reruns an initial load that was cut off by the
        // last pause.
        presenter.resubscribeIfNeeded();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so that no stream can deliver results to views while the
        // fragment is paused.
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void scrollToTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onAppBarStateChanged(State state) {
        super.onAppBarStateChanged(state);
        // Activates the tab strip only when the app bar is fully collapsed; every other state
        // deactivates it.
        tabLayout.setActivated(state == State.COLLAPSED);
    }
}
