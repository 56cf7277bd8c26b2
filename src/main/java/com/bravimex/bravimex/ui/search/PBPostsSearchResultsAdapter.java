/*
 * Shows post search results in a RecyclerView, with an extra loading row after the posts while
 * more pages exist, and supports text filtering, swipe removal and Glide image preloading.
 * setPosts replaces the list and addPosts appends a page; both point originalList at the same list
 * object that posts holds. onQueryTextChange puts a new filtered list into posts while
 * originalList keeps the full one, and onItemDismiss removes from originalList and sets posts back
 * to it. Clicks, the menu button and removals are reported through SearchPostCallbacks.
 */
package com.bravimex.bravimex.ui.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostAttachment;
import com.bravimex.bravimex.ui.adapters.FilterableAdapter;
import com.bravimex.bravimex.ui.widgets.helpers.ItemTouchHelperAdapter;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PBPostsSearchResultsAdapter extends FilterableAdapter implements ItemTouchHelperAdapter, ListPreloader.PreloadModelProvider<PBPost> {
    private final GlideRequests glide;
    private final SearchPostCallbacks postCallbacks;
    private final ViewPreloadSizeProvider<PBPost> viewPreloadSizeProvider;
    /**
     * Positions below posts.size() are posts; the single position after them is the loader row.
     */
    private int TYPE_POST = 1;
    private int TYPE_LOADER = 2;
    private LayoutInflater inflater;
    private List<PBPost> posts = new ArrayList<>();
    private boolean hasMore = false;
    private List<PBPost> originalList;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; existing holders
     * keep their menu visibility.
     */
    private boolean withMenu;

    public PBPostsSearchResultsAdapter(final GlideRequests glide, final SearchPostCallbacks postCallbacks, final ViewPreloadSizeProvider<PBPost> sizeProvider) {
        this.glide = glide;
        this.postCallbacks = postCallbacks;
        this.viewPreloadSizeProvider = sizeProvider;

        setHasStableIds(true);
    }

    public void setWithMenu() {
        withMenu = true;
    }

    @Override
    public long getItemId(final int position) {
        // The loader row, which exists only while hasMore, gets id 0.
        return position < posts.size() ? posts.get(position).getId() : 0L;
    }

    public void setPosts(final List<PBPost> posts, final boolean hasMore) {
        this.posts.clear();
        this.posts.addAll(posts);

        // Both fields now hold one list, so a later filter replaces posts but not originalList,
        // and the next setPosts or addPosts re-points both at whatever posts then holds.
        originalList = this.posts;

        this.hasMore = hasMore;

        notifyDataSetChanged();
    }

    public void addPosts(final List<PBPost> posts, final boolean hasMore) {
        // The inserted range starts at the first new row, ahead of the loader row.
        final int start = this.posts.size();
        final boolean hadLoader = this.hasMore;
        this.posts.addAll(posts);

        originalList = this.posts;

        this.hasMore = hasMore;

        // Example: 10 posts plus a page of 5 inserts positions 10 to 14 and moves the loader to
        // 15.
        notifyItemRangeInserted(start, posts.size());
        // The loader row goes once no more pages are to come.
        if (hadLoader && !hasMore) {
            // After the append, posts.size() is the loader's position, 15 in the example above.
            notifyItemRemoved(this.posts.size());
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return position < posts.size() ? TYPE_POST : TYPE_LOADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The inflater is created from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == TYPE_POST) {
            final ResultHolder resultHolder = new ResultHolder(inflater.inflate(R.layout.pb_post_search_result, parent, false));
            // The menu button is set up once per holder, because withMenu does not change per row.
            resultHolder.moreButton.setVisibility(withMenu ? View.VISIBLE : View.GONE);
            return resultHolder;
        }

        return new LoadingHolder(inflater.inflate(R.layout.pb_loading_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LoadingHolder) {
            final LoadingHolder loadingHolder = (LoadingHolder) holder;

            if (hasMore) {
                loadingHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                loadingHolder.progressBar.setVisibility(View.GONE);
            }

            return;
        } else {
            final ResultHolder resultHolder = (ResultHolder) holder;
            final PBPost post = posts.get(position);

            // Loads only when a non-empty medium URL exists; otherwise clearing the request keeps
            // a recycled row from showing the previous post's image.
            if (post.getMediaImage() != null && !TextUtils.isEmpty(post.getMediaImage().getMedium())) {
                glide
                        .load(post.getMediaImage().getMedium())
                        .placeholder(R.color.pb_list_divider)
                        .error(R.color.pb_list_divider)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(resultHolder.imageView);
                resultHolder.imageView.setVisibility(View.VISIBLE);
                // Glide preloading uses this bound image view to learn the size for its requests.
                viewPreloadSizeProvider.setView(resultHolder.imageView);
            } else {
                glide.clear(resultHolder.imageView);
                resultHolder.imageView.setVisibility(View.GONE);

            }

            resultHolder.titleView.setText(post.getTitle());
            // URLs are stripped before the HTML is rendered into the content view.
            final String content = PBViewUtils.removeUrl(post.getContent());
            resultHolder.contentView.setText(Html.fromHtml(content));

            if (post.getPostAttachment() != null) {
                final PostAttachment postAttachment = post.getPostAttachment();

                if (postAttachment == null) {
                    resultHolder.subTextView.setVisibility(View.GONE);
                } else {
                    final Context context = resultHolder.imageView.getContext();
                    resultHolder.subTextView.setVisibility(View.VISIBLE);
                    final String subText;
                    final PostAttachment.Attachment attachment = postAttachment.getAttachment();
                    // An empty domain falls back to the minutes-to-read text.
                    if (TextUtils.isEmpty(attachment.getDomain())) {
                        subText = context.getString(R.string.pb_post_min_to_read, attachment.getTimeToRead());
                    } else {
                        subText = attachment.getDomain();
                    }

                    resultHolder.subTextView.setText(subText);

                    // The attachment title fills the content line only when the post content is
                    // empty after URL removal.
                    if (TextUtils.isEmpty(content) && attachment.getTitle() != null) {
                        resultHolder.contentView.setText(attachment.getTitle());
                    }
                }
                // With an attachment, content is limited to one line, leaving room for the sub
                // text; without one it gets two lines.
                resultHolder.contentView.setMaxLines(1);
            } else {
                resultHolder.subTextView.setVisibility(View.GONE);
                resultHolder.contentView.setMaxLines(2);
            }

            // Listeners are set on every bind so they use the post now shown in the recycled row.
            resultHolder.moreButton.setOnClickListener(v -> postCallbacks.onMoreClicked(post));

            resultHolder.itemView.setOnClickListener(view ->
                    postCallbacks.onViewSinglePost(post, resultHolder.titleView, resultHolder.contentView, resultHolder.imageView, view));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 posts with hasMore gives 11 rows.
        return hasMore ? posts.size() + 1 : posts.size();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<PBPost> newPosts = new ArrayList<>();

        for (PBPost post : originalList) {
            // Case-insensitive substring match on title and content joined together; an empty
            // query keeps every post.
            if ((post.getTitle() + post.getContent()).toLowerCase().contains(newText.toLowerCase())) {
                newPosts.add(post);
            }
        }
        posts = newPosts;
        notifyDataSetChanged();
        // Returning false leaves the query event for other handlers.
        return false;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves are always refused.
        return false;
    }

    @Override
    public void onItemDismiss(final int position) {
        // The post is taken from the visible list, possibly filtered, and removed from the full
        // list; the adapter then shows the full list again.
        final PBPost item = posts.get(position);
        originalList.remove(item);
        posts = originalList;
        postCallbacks.onPostItemRemoved(item, position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public List<PBPost> getPreloadItems(final int position) {
        // One post per position; the loader position gives an empty list, so nothing is preloaded
        // for it.
        return posts.size() > position
                ? Collections.singletonList(posts.get(position))
                : Collections.emptyList();
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(@NonNull final PBPost post) {
        // A post without a media image passes a null URL to Glide.
        final String url = post.getMediaImage() != null ? post.getMediaImage().getMedium() : null;
        return glide.load(url);
    }

    /**
     * ButterKnife fills these package-private fields through the generated binding class.
     */
    static class ResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_post_search_result_img)
        ImageView imageView;
        @BindView(R.id.pb_post_search_result_title)
        TextView titleView;
        @BindView(R.id.pb_post_search_result_content)
        TextView contentView;
        @BindView(R.id.pb_post_search_result_sub)
        TextView subTextView;
        @BindView(R.id.pb_post_more)
        ImageButton moreButton;

        ResultHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class LoadingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that hosts the list, which receives row clicks, menu taps and
     * swipe removals.
     */
    public interface SearchPostCallbacks {
        /**
         * Receives the row's title, content and image views along with the clicked row view.
         */
        void onViewSinglePost(PBPost post, View titleView, View contentView, View imageView, View clickContainer);

        void onMoreClicked(PBPost post);

        /**
         * position is the row index in the list shown when the swipe happened.
         */
        void onPostItemRemoved(PBPost post, int position);
    }
}
