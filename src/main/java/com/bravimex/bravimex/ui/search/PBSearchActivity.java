/*
 * Runs the post search screen: the search box feeds a results list that pages in more posts as the
 * user scrolls. Each text change and each next-page request is pushed as a SearchQuery into
 * searchSubject; SearchPresenter subscribes to it in onResume and calls back setPosts, addPosts,
 * failedSearching and showSearchProgress. Field injection and presenter start happen in
 * hookUpPresenter, and initialiseList, which the presenter calls only when a login token exists,
 * builds the list, the paging listener and the search view. A query passed in the intent is stored
 * and typed into the search view only after the subscription exists.
 */
package com.bravimex.bravimex.ui.search;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.android.material.appbar.AppBarLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.injection.ViewModelFactory;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.SearchQuery;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.PBPagingScrollListener;
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailViewModel;
import com.bravimex.bravimex.ui.main.postoptions.PBPostOptionsFragment;
import com.bravimex.bravimex.ui.main.postoptions.PostOptionsCallback;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.constants.TrackScreen;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.segment.analytics.Properties;

import dagger.android.AndroidInjection;

import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PBSearchActivity extends PBBaseActivity implements SearchContract.View,
        PBPostsSearchResultsAdapter.SearchPostCallbacks, PostOptionsCallback {

    // Static data
    private static final String TRANSITION_SHARED_ELEMENT =
            "search:shared_element_transition";

    /**
     * Created once per activity and resubscribed in every onResume.
     */
    private PublishSubject<SearchQuery> searchSubject = PublishSubject.create();

    @Inject
    SearchPresenter presenter;
    @Inject
    ViewModelFactory viewModelFactory;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(android.R.id.empty)
    ProgressBar progressBar;
    @BindView(R.id.search_results)
    RecyclerView mSearchResults;
    @BindView(R.id.search_view)
    SearchView mSearchView;

    // Normal data
    private PBPostsSearchResultsAdapter searchResultsAdapter;
    /**
     * Built in initialiseList and read by showSearchProgress, setPosts, addPosts and
     * failedSearching, so those must not run before the list is initialised.
     */
    private PBPagingScrollListener pagingScrollListener;
    /**
     * Becomes true after the first enter animation focuses the search box, so later enter
     * animations leave focus and keyboard alone.
     */
    private boolean shown;
    /**
     * Stays null until the first empty result inflates the no-results stub.
     */
    private TextView noResults;
    /**
     * Query from the launching or a new intent; it waits here until onResume types it into the
     * search view, then it is cleared.
     */
    private String query;

    /**
     * Opens the search screen with sharedView animating into the app bar, which hookUpPresenter
     * gives the same transition name.
     */
    public static void launch(Activity activity, View sharedView) {
        Intent intent = new Intent(activity, PBSearchActivity.class);

        String transitionName = TRANSITION_SHARED_ELEMENT;

        // The shared view transitions into the app bar of the search screen
        ViewCompat.setTransitionName(sharedView, transitionName);

        ActivityCompat.startActivity(
                activity,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        sharedView,
                        transitionName)
                        .toBundle());
    }

    /**
     * Opens the search screen with a query already filled in, through the SearchManager.QUERY
     * extra that onNewIntent reads.
     */
    public static void searchFor(Context context, String query) {
        Intent intent = new Intent(context, PBSearchActivity.class);
        intent.putExtra(SearchManager.QUERY, query);
        // When nothing can handle the intent, the call does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();
        // Injection must come before startPresenting, which uses the injected presenter; the
        // presenter then either opens login or calls initialiseList.
        AndroidInjection.inject(this);
        presenter.startPresenting();

        // The transition name must match the one set on the shared view in launch, or the shared
        // element animation has no target.
        ViewCompat.setTransitionName(appBarLayout, TRANSITION_SHARED_ELEMENT);
    }

    /**
     * Initialise view in particular the recycler view and adapter.
     */
    @Override
    public void initialiseList() {
        mSearchResults.setLayoutManager(new LinearLayoutManager(this));
        mSearchResults.addItemDecoration(new RecyclerViewItemDecoration(this));

        ViewPreloadSizeProvider<PBPost> sizeProvider = new ViewPreloadSizeProvider<>();
        searchResultsAdapter = new PBPostsSearchResultsAdapter(GlideApp.with(this),
                PBSearchActivity.this, sizeProvider);
        searchResultsAdapter.setWithMenu();
        mSearchResults.setAdapter(searchResultsAdapter);

        // Preloads images for up to 6 rows beyond the visible ones, sized by the same provider the
        // adapter uses.
        RecyclerViewPreloader<PBPost> preloader = new RecyclerViewPreloader<>(this,
                searchResultsAdapter, sizeProvider, 6 /*maxPreload number*/);
        mSearchResults.addOnScrollListener(preloader);
        mSearchResults.addOnScrollListener(appBarElevation);

        pagingScrollListener = new PBPagingScrollListener() {
            @Override
            public void onLoadNextPage(int page) {
                // Marks paging as loading before emitting, so showSearchProgress keeps the current
                // list on screen instead of swapping it for the spinner.
                pagingScrollListener.setLoading();
                String query = mSearchView.getQuery().toString();
                // Asks for the page after the one passed in, with whatever text is in the search
                // box at that moment.
                searchSubject.onNext(new SearchQuery(page + 1, query));
            }
        };
        mSearchResults.addOnScrollListener(pagingScrollListener);

        // enable search manager
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Searchable info is only set when the search service is available.
        if (searchManager != null) {
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // force to expand the search view
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(getString(R.string.pb_search));
        mSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // specify imeOptions
        int imeOptions = mSearchView.getImeOptions()
                // Display the search button as the primary action.
                | EditorInfo.IME_ACTION_SEARCH
                // Don't present any extract text fullscreen UI.
                | EditorInfo.IME_FLAG_NO_EXTRACT_UI
                // Don't let the input method go fullscreen.
                | EditorInfo.IME_FLAG_NO_FULLSCREEN;
        mSearchView.setImeOptions(imeOptions);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus; searches are started by text changes, not by
                // submit.
                mSearchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any edit hides the old results; setPosts shows the list again when the new
                // results arrive.
                if (mSearchResults.getVisibility() == View.VISIBLE) {
                    mSearchResults.setVisibility(View.GONE);
                }
                // An emptied box only hides the no-results message, and no search is sent.
                if (TextUtils.isEmpty(newText)) {
                    setNoResultsVisibility(View.GONE);
                } else {
                    // Every non-empty change restarts at page 1; the presenter's debounce
                    // collapses fast typing into one request.
                    searchSubject.onNext(new SearchQuery(1, newText));
                }
                return true;
            }
        });
        // Closing the search view closes the screen; returning false leaves the search view's own
        // close handling in place.
        mSearchView.setOnCloseListener(() -> {
            dismiss(null);
            return false;
        });
        // Picks up a query from the launching intent; it is applied later, in onResume.
        onNewIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes to the subject again on each resume, because onStop clears the presenter's
        // subscriptions.
        presenter.resubscribeIfNeeded();
        presenter.subscribeForSearch(searchSubject);
        if (!TextUtils.isEmpty(query)) {
            // forces the query to go in late
            mSearchView.post(() -> {
                // Setting the text fires onQueryTextChange and so emits a page 1 search; it is
                // posted after subscribeForSearch, so the PublishSubject has a subscriber and the
                // emission is not lost. Passing false means no submit.
                mSearchView.setQuery(query, false);
                // Cleared so later resumes do not run the same query again.
                query = null;
            });
        }

        PBHelper.logEvent(this, TrackScreen.SEARCH, null);
    }

    @Override
    protected void onStop() {
        // Clears the presenter's subscriptions, which stops search and subscription requests that
        // are still in flight while the screen is stopped.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra leaves any pending query as it is.
        if (intent.hasExtra(SearchManager.QUERY)) {
            query = intent.getStringExtra(SearchManager.QUERY);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_search;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    /**
     * Shows or hides the no-results message for the current query and builds that view on first
     * use.
     */
    void setNoResultsVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // A ViewStub inflates only once, so the inflated view is kept in noResults and reused.
            if (noResults == null) {
                ViewStub stub = findViewById(R.id.stub_no_search_results);
                noResults = (TextView) stub.inflate();
                // Tapping the message empties the search box, which hides the message through
                // onQueryTextChange, then focuses the box and opens the keyboard.
                noResults.setOnClickListener((view) -> {
                    mSearchView.setQuery("", false);
                    mSearchView.requestFocus();
                    PBViewUtils.showIme(mSearchView);
                });
            }
            String message = String.format(getString(R.string.pb_search_no_results),
                    mSearchView.getQuery().toString());

            // Italicise the quoted search term
            SpannableStringBuilder ssb = new SpannableStringBuilder(message);
            // Italicises from just after the first left double quote up to, but not including, the
            // last character; for a message ending in “cat” the span covers cat. With no such
            // quote, indexOf gives -1 and the span starts at 0.
            ssb.setSpan(new StyleSpan(Typeface.ITALIC),
                    message.indexOf('\u201C') + 1,
                    message.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            noResults.setText(ssb);
        }
        // Hiding before the stub has ever been inflated does nothing.
        if (noResults != null) {
            noResults.setVisibility(visibility);
        }
    }

    /**
     * Called when the enter animation is complete.
     */
    @Override
    public void onEnterAnimationComplete() {
        // Enter-animation completion can be reported more than once, so the keyboard is shown only
        // the first time.
        if (!shown) {
            // focus the search view and display the ime
            mSearchView.requestFocus();
            PBViewUtils.showIme(mSearchView);
            shown = true;
        }
    }

    /**
     * Displays a buffering interface during a search.
     */
    @Override
    public void showSearchProgress(boolean show) {
        if (show) {
            // A spinner replaces the list only for first-page searches; while a next page loads,
            // the list stays visible.
            if (!pagingScrollListener.isLoading()) {
                mSearchResults.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPosts(List<PBPost> posts, int page, boolean hasMore) {
        // The paging listener is told the page is done first, so it can request the next one when
        // hasMore is true.
        pagingScrollListener.finishedLoadingPage(page, hasMore);
        // An empty first page shows the no-results message and hides the list; otherwise the
        // reverse.
        setNoResultsVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        mSearchResults.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
        searchResultsAdapter.setPosts(posts, hasMore);
        // New results always start scrolled to the top.
        mSearchResults.scrollToPosition(0);
    }

    @Override
    public void addPosts(List<PBPost> posts, int page, boolean hasMore) {
        pagingScrollListener.finishedLoadingPage(page, hasMore);
        searchResultsAdapter.addPosts(posts, hasMore);
    }

    @Override
    public void failedSearching() {
        int page = 1;
        boolean hasMore = false;
        // With nothing in the adapter, the failure shows the no-results message through setPosts;
        // otherwise it appends nothing on the current page with hasMore false, which stops further
        // paging.
        if (searchResultsAdapter.getItemCount() == 0) {
            setPosts(Collections.emptyList(), page, hasMore);
        } else {
            page = pagingScrollListener.getCurrentPage();
            addPosts(Collections.emptyList(), page, hasMore);
        }
    }

    /**
     * Show login screen.
     */
    @Override
    public void showLoginScreen() {
        Intent mainActivity = new Intent(this, PBLoginActivity.class);
        // Starts login as a new task and finishes this screen, so back does not return to search.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Track the search view event.
     *
     * @param query the search term.
     */
    @Override
    public void logSearchEvent(String query) {
        Properties properties = new Properties();
        properties.putValue("search_term", query);
        PBHelper.logEvent(this, TrackScreen.SEARCH_RESULTS, properties);
    }

    @Override
    public void onBackPressed() {
        // Back runs the same exit as the scrim, so the shared element transition plays in reverse
        // instead of the default finish.
        dismiss(null);
    }

    @OnClick(R.id.scrim)
    public void dismiss(View view) {
        // Finishes after reversing the shared element transition.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onViewSinglePost(PBPost post, View postView, View viewTitle,
                                 View viewDescription, View viewImage) {
        // Drops focus and hides the keyboard before opening the post detail, so it does not stay
        // up over the detail screen.
        mSearchView.clearFocus();
        PBViewUtils.hideIme(mSearchView);
        PostDetailActivity.viewPost(this, post, null);
    }

    @Override
    public void onMoreClicked(PBPost post) {
        // The options sheet reports changes back through this activity's PostOptionsCallback
        // methods.
        PBPostOptionsFragment fragment = PBPostOptionsFragment.newInstance(post, this);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Rebinds the row of the post, found by its stable id (the post's id), when it is shown.
     */
    @Override
    public void onPostOptionChanged(int postId) {
        RecyclerView.ViewHolder row = mSearchResults.findViewHolderForItemId(postId);
        if (row != null) {
            // Uses the row's current adapter position, which can differ from the position it was
            // bound at.
            searchResultsAdapter.notifyItemChanged(row.getAdapterPosition());
        }
    }

    @Override
    public void onPostSubscriptionChanged(PBPost post) {
        // The presenter flips the post's state and then calls onPostOptionChanged to redraw the
        // row.
        presenter.togglePostSubscription(post);
    }

    /**
     * Copies the link through the post detail's copy link, given this post.
     */
    @Override
    public void onCopyPostLink(PBPost post) {
        // The view model is scoped to this activity, so repeated copies reuse one instance.
        PostDetailViewModel postDetail = ViewModelProviders.of(this, viewModelFactory).get(PostDetailViewModel.class);
        // The post must be set before copyLinkClicked, which acts on the post held in
        // getPostDetail.
        postDetail.getPostDetail().setValue(post);
        postDetail.copyLinkClicked();
    }

    @Override
    public void onPostItemRemoved(PBPost post, int pos) {

    }

    private RecyclerView.OnScrollListener appBarElevation = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling down (dy > 0) or resting anywhere but the top activates the app bar; for
            // example, dy = -5 with offset 0 deactivates it.
            boolean rvScrolledAwayFromTop = dy > 0 || recyclerView.computeVerticalScrollOffset() != 0;
            appBarLayout.setActivated(rvScrolledAwayFromTop);
        }
    };

}
