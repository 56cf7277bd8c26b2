/*
 * Runs the manager's post list. initContent builds the list, its paging and swipe handling and the
 * tabs, then loads tab 0. The presenter answers through the View methods, replacing or appending
 * posts and reporting progress. setPosts and addPosts record the page and whether more exists, and
 * showProgress sets the loading flag; the scroll listener reads all three before asking for the
 * next page. A post saved in the editor reloads the current tab.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.ui.base.SlidingActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostActivity;
import com.bravimex.bravimex.ui.widgets.helpers.SimpleItemTouchHelperCallback;
import com.bravimex.bravimex.utils.glide.GlideApp;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * The manager's content screen, opened from the feed's admin menu. Each tab lists one feed;
 * swiping a post away archives it (or deletes a suggestion), tapping it opens the editor.
 */
public class ManagerSuggestActivity extends SlidingActivity implements ManagerSuggestContract.View,
        SuggestPostsAdapter.SuggestPostsCallback {

    /**
     * Tags editor launches from both createPost overloads; only a result with this code and
     * RESULT_OK reloads the tab.
     */
    private static final int REQUEST_CREATE_POST = 1;
    /**
     * Glide loads images for up to this many items ahead of the scroll position.
     */
    private static final int MAX_PRELOAD = 10;

    /**
     * Tab order matches the positions ManagerSuggestPresenter.fetchContent knows.
     */
    private static final int[] TABS = {R.string.pb_manager_suggested, R.string.pb_manager_active,
            R.string.pb_featured, R.string.pb_manager_archived, R.string.pb_manager_pending};

    @BindView(R.id.pb_manager_tabs)
    TabLayout tabLayout;
    @BindView(R.id.pb_manager_list)
    RecyclerView listView;
    @BindView(R.id.pb_manager_empty)
    View emptyView;
    @BindView(R.id.pb_manager_empty_title)
    TextView emptyTitle;
    @BindView(R.id.pb_manager_empty_msg)
    TextView emptyMessage;
    @BindView(R.id.pb_manager_progress)
    ProgressBar progressBar;
    @BindView(R.id.pb_manager_add)
    FloatingActionButton addButton;

    @Inject
    ManagerSuggestPresenter presenter;

    private SuggestPostsAdapter adapter;
    /**
     * Kept so that enableSwipeToDelete can switch swiping on and off after setup.
     */
    private SimpleItemTouchHelperCallback touchHelperCallback;

    /**
     * The last page shown and whether the server has more; loading is true while a page is on
     * its way, so scrolling asks for each page once.
     */
    private int pageNum = 0;
    private boolean hasMore = false;
    /**
     * Set true only by the scroll listener and by showProgress(true), and cleared only by
     * showProgress(false), so paging waits for that call.
     */
    private boolean loading = false;

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_manager_suggest;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();
        // startPresenting is called on the injected field, so injection must come first.
        AndroidInjection.inject(this);
        presenter.startPresenting();
    }

    @Override
    public void initContent() {
        toolbarTitle.setText(R.string.pb_action_admin);

        // The same size provider goes to the adapter and to the preloader, so both work from one
        // set of sizes.
        ViewPreloadSizeProvider<ResultPost> preloadSizeProvider = new ViewPreloadSizeProvider<>();
        adapter = new SuggestPostsAdapter(GlideApp.with(this), preloadSizeProvider, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerViewPreloader<>(GlideApp.with(this), adapter,
                preloadSizeProvider, MAX_PRELOAD));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 items, the next request goes out once position 19 is visible,
                // no page is loading and the last reply said more exists. loading is set first so
                // that further scroll events do not repeat the request.
                if (!loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    presenter.fetchContent(tabLayout.getSelectedTabPosition(), pageNum);
                }
            }
        });

        touchHelperCallback = new SimpleItemTouchHelperCallback(this, adapter);
        // Long-press dragging is off; swiping is switched on and off by enableSwipeToDelete.
        touchHelperCallback.setLongPressDragEnabled(false);
        new ItemTouchHelper(touchHelperCallback).attachToRecyclerView(listView);

        // Tabs are added before the listener is attached, so the first tab being selected as it is
        // added does not call loadTab; loadTab(0) at the end does that once.
        for (int title : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab scrolls to the top instead of loading it again.
                listView.smoothScrollToPosition(0);
            }
        });

        addButton.setOnClickListener(v -> presenter.addClicked(tabLayout.getSelectedTabPosition()));

        // The presenter reads post taps from the adapter's subject.
        presenter.subScribeToPostClicks(adapter.getPostClickSubject());
        loadTab(0);
    }

    /**
     * Loads the first page of a tab.
     */
    private void loadTab(int position) {
        // Resetting hasMore keeps the scroll listener quiet until the first page reports more;
        // loading is left to showProgress.
        pageNum = 0;
        hasMore = false;
        presenter.fetchContent(position, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared at destroy, while onResume asks the presenter to restore any
        // it needs.
        presenter.clearSubscriptions();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved post changes what the tab lists, so the tab loads again.
        if (requestCode == REQUEST_CREATE_POST && resultCode == RESULT_OK) {
            loadTab(tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void setEmptyMessages(int title, int message) {
        emptyTitle.setText(title);
        emptyMessage.setText(message);
    }

    @Override
    public void enableSwipeToDelete(boolean enable) {
        touchHelperCallback.setItemSwipeEnabled(enable);
    }

    @Override
    public void showProgress(boolean show) {
        // The progress call doubles as the paging lock that the scroll listener reads.
        loading = show;
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPosts(List<ResultPost> posts, int pageNum, boolean hasMore) {
        // setPosts replaces the list for a first page and addPosts appends. Both store the page
        // and the hasMore value that the next scroll request uses.
        this.pageNum = pageNum;
        this.hasMore = hasMore;
        adapter.setPosts(posts, hasMore);
    }

    @Override
    public void addPosts(List<ResultPost> posts, int pageNum, boolean hasMore) {
        this.pageNum = pageNum;
        this.hasMore = hasMore;
        adapter.addPosts(posts, hasMore);
    }

    @Override
    public void checkEmptyState() {
        // Reads the adapter's count at the time of the call; zero items shows the empty view.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void createPost(ResultPost post) {
        CreatePostActivity.launch(this, post, REQUEST_CREATE_POST);
    }

    @Override
    public void createPost(ManagerPost post) {
        CreatePostActivity.launch(this, post, REQUEST_CREATE_POST);
    }

    @Override
    public void onPostItemRemoved(ResultPost post, int position) {
        // The swipe position is not used; the presenter works from the post alone.
        presenter.archivePost(post);
    }
}
