/*
 * Shows manager posts as swipeable rows in a RecyclerView. Pages arrive through setPosts and
 * addPosts. Each row renders an optional image, a title, HTML content and a time-ago or creator
 * line. Taps are pushed into a subject that the presenter subscribes to. Swiping a row removes it
 * locally and reports it through the callback. The adapter also gives Glide a per-position image
 * request so images can be loaded ahead of scrolling.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.ui.widgets.helpers.ItemTouchHelperAdapter;
import com.bravimex.bravimex.utils.PBDateHelper;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestPostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter,
        ListPreloader.PreloadModelProvider<ResultPost> {

    /**
     * View types: a real post row, or the loader row that getItemViewType picks for positions past
     * the last post.
     */
    private static final int TYPE_POST = 1;
    private static final int TYPE_LOADER = 2;

    private List<ResultPost> posts = new ArrayList<>();
    /**
     * After setPosts or addPosts this refers to the same list object as posts, so removals through
     * it change posts too.
     */
    private List<ResultPost> originalList;

    private final SuggestPostsCallback suggestPostsCallback;
    private final ViewPreloadSizeProvider<ResultPost> viewPreloadSizeProvider;
    private final GlideRequests glide;

    private LayoutInflater inflater;
    /**
     * Whether the server reported more pages; it decides whether the loader row's progress bar is
     * visible.
     */
    private boolean hasMore = false;
    /**
     * Emits the tapped post. getPostClickSubject exposes it as a Flowable that keeps only the
     * latest item when the subscriber lags.
     */
    private final PublishSubject<ResultPost> onPostClickSubject = PublishSubject.create();

    interface SuggestPostsCallback {
        void onPostItemRemoved(ResultPost post, int position);
    }

    SuggestPostsAdapter(GlideRequests glide, ViewPreloadSizeProvider<ResultPost> viewPreloadSizeProvider,
                        SuggestPostsCallback suggestPostsCallback) {
        this.glide = glide;
        this.viewPreloadSizeProvider = viewPreloadSizeProvider;
        this.suggestPostsCallback = suggestPostsCallback;
    }

    public void setPosts(List<ResultPost> posts, boolean hasMore) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not alter the rows.
        this.posts.clear();
        this.posts.addAll(posts);
        this.originalList = this.posts;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    void addPosts(List<ResultPost> posts, boolean hasMore) {
        // The insert position is the old size. For example, with 10 posts the
        // notification starts at 10.
        int insertPos = this.posts.size();
        this.posts.addAll(posts);
        this.originalList = this.posts;
        this.hasMore = hasMore;
        notifyItemRangeInserted(insertPos, posts.size());
    }

    @Override
    public long getItemId(int position) {
        // Uses the post id; positions past the list get 0.
        return position < posts.size() ? posts.get(position).getId() : 0L;
    }

    @Override
    public int getItemViewType(int position) {
        return position < posts.size() ? TYPE_POST : TYPE_LOADER;
    }

    Flowable<ResultPost> getPostClickSubject() {
        return onPostClickSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            case TYPE_POST:
                View row = inflater.inflate(R.layout.pb_result_post_item, parent, false);
                return new ResultHolder(row);

            case TYPE_LOADER:
                View view = inflater.inflate(R.layout.pb_loading_more, parent, false);
                return new LoadingHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder;
            if (hasMore) {
                loadingHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                loadingHolder.progressBar.setVisibility(View.GONE);
            }
        } else {
            ResultHolder resultHolder = (ResultHolder) holder;
            ResultPost post = posts.get(position);

            // Rows are recycled, so the no-image branch clears any pending Glide load and hides
            // the view. Otherwise an old image could appear on a post that has none.
            if (!TextUtils.isEmpty(post.getImage())) {
                glide.load(post.getImage())
                        .placeholder(R.color.pb_list_divider)
                        .error(R.color.pb_list_divider)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(resultHolder.imageView);

                resultHolder.imageView.setVisibility(View.VISIBLE);
                // The preload size provider takes its size from a shown image view.
                viewPreloadSizeProvider.setView(resultHolder.imageView);
            } else {
                glide.clear(resultHolder.imageView);
                resultHolder.imageView.setVisibility(View.GONE);
            }

            resultHolder.titleView.setText(post.getDisplayTitle());
            resultHolder.contentView.setText(Html.fromHtml(post.getContent()));

            // Sub-text prefers the creation time, falls back to the creator, and is hidden when
            // both are empty.
            if (!TextUtils.isEmpty(post.getCreated())) {
                resultHolder.subTextView.setText(PBDateHelper.getTimeAgo(post.getCreated()));
                resultHolder.subTextView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(post.getCreator())) {
                resultHolder.subTextView.setText(post.getCreator());
                resultHolder.subTextView.setVisibility(View.VISIBLE);
            } else {
                resultHolder.subTextView.setVisibility(View.GONE);
            }

            // The listener captures this row's post, and each rebind replaces it with the current
            // item.
            resultHolder.itemView.setOnClickListener(view -> onPostClickSubject.onNext(post));
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public List<ResultPost> getPreloadItems(int position) {
        // Only the post at this position is preloaded; positions past the end give an empty list.
        if (posts.size() > position) {
            return Collections.singletonList(posts.get(position));
        }

        return Collections.emptyList();
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(ResultPost post) {
        return glide.load(post.getImage());
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false refuses every drag move.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        // The post is looked up before removal so the callback still gets it with its old
        // position. The RecyclerView is notified last.
        ResultPost post = posts.get(position);
        originalList.remove(post);
        posts = originalList;
        suggestPostsCallback.onPostItemRemoved(post, position);
        notifyItemRemoved(position);
    }

    static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_post_search_result_img)
        ImageView imageView;

        @BindView(R.id.pb_post_search_result_title)
        TextView titleView;

        @BindView(R.id.pb_post_search_result_content)
        TextView contentView;

        @BindView(R.id.pb_post_search_result_sub)
        TextView subTextView;

        ResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LoadingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_loading_progress)
        ProgressBar progressBar;

        LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
