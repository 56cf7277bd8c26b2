/*
 * Feeds a RecyclerView with posts grouped by date, plus a loading state. Until setTimeLines first
 * runs, the list reports five shimmer placeholder rows. After that, the flat posts list holds one
 * header marker for each Timeline (id -1, carrying the group date), followed by that group's
 * posts. getItemViewType, getItemId and onBindViewHolder all read that marker to tell headers from
 * posts. Clicks and media URLs go back to the host through PostCallbacks, and configureTime
 * switches post rows to queue mode, which holders read when they are created.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PostAnalytics;
import com.bravimex.bravimex.sdk.models.PostTimeline;
import com.bravimex.bravimex.sdk.models.Timeline;
import com.bravimex.bravimex.utils.FontUtil;
import com.bravimex.bravimex.utils.PBDateHelper;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import java.util.ArrayList;
import java.util.List;

public class TimelineListAdapter extends RecyclerView.Adapter {
    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder;
     * the shimmer type wins whenever shimmering is set.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_SHIMMER = 0;

    /**
     * Header markers and posts are kept in display order. Adapter positions index straight into
     * this list, so every change must be followed by the matching notify call.
     */
    private List<PostTimeline> posts = new ArrayList<>();
    private final PostCallbacks postCallbacks;
    private LayoutInflater inflater;
    private final GlideRequests glide;
    /**
     * Starts true and is cleared only by setTimeLines, so a fresh adapter shows placeholders
     * before any data arrives.
     */
    private boolean shimmering = true;
    /**
     * PostHolder reads this in its constructor and click listener, so it must be set before rows
     * are created; holders built earlier keep their old styling.
     */
    private boolean configureTime = false;

    void setConfigureTime(boolean configureQueueTime) {
        this.configureTime = configureQueueTime;
    }

    /**
     * Adapter callbacks
     */
    interface PostCallbacks {

        /**
         * Post item has been clicked
         *
         * @param postId id of the selected post
         */
        void onPostSelected(int postId);

        /**
         * Called instead of onPostSelected when configureTime is set.
         */
        void onConfigureQueueTime(PostTimeline post);

        /**
         * Media url of a post
         *
         * @param post post to get media url for
         * @return image url
         */
        String getPostMediaUrl(PostTimeline post);
    }

    TimelineListAdapter(final GlideRequests glide,
                        final PostCallbacks postCallbacks) {
        this.glide = glide;
        this.postCallbacks = postCallbacks;
        // Stable ids come from post ids, and each header gets a distinct negative id from its
        // position; duplicate ids across posts or headers break RecyclerView's stable-id assumptions.
        setHasStableIds(true);
    }


    /**
     * Replaces all content and leaves the loading state. For two timelines with 3 and 2 posts, the
     * list becomes header, 3 posts, header, 2 posts, 7 rows in all; an empty input gives zero
     * rows.
     */
    void setTimeLines(List<Timeline> timelinePosts) {
        shimmering = false;
        posts.clear();
        for (Timeline timeline : timelinePosts) {
            PostTimeline divider = new PostTimeline();
            divider.setId(-1); // use as indicator
            divider.setDate(timeline.getDate());
            posts.add(divider);
            posts.addAll(timeline.getPosts());
        }
        notifyDataSetChanged();
    }



    @Override
    public long getItemId(int position) {
        // Covers the shimmer phase, where rows exist but posts is still empty, by using the
        // position as the id.
        if (posts.isEmpty()) {
            return position;
        }
        long id = posts.get(position).getId();
        // A header at position 0 gets -1 and one at position 4 gets -5, so no two headers share an
        // id.
        return id == -1 ? -1L - position : id;
    }

    @Override
    public int getItemViewType(int position) {
        if (shimmering) {
            return TYPE_SHIMMER;
        }
        // The -1 marker added by setTimeLines and addTimeLine is what selects the header layout.
        return posts.get(position).getId() == -1 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view;
        if (viewType == TYPE_SHIMMER) {
            view = inflater.inflate(R.layout.pb_timeline_shimmer, parent, false);
            return new ShimmerHolder(view);
        } else if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.pb_timeline_divider, parent, false);
            return new HeaderHolder(view);
        }
        view = inflater.inflate(R.layout.pb_timeline_shared, parent, false);
        return new PostHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Shimmer rows have no backing post, so this must return before posts.get, which would
        // fail on the empty list.
        if (holder instanceof ShimmerHolder) {
            ((ShimmerHolder) holder).shimmerFrameLayout.startShimmer();
            return;
        }

        PostTimeline post = posts.get(position);

        if (holder instanceof PostHolder) {
            PostHolder postHolder = (PostHolder) holder;
            // Post rows format the date with getTimelineTime, while header rows use
            // getTimelineTimeSince.
            postHolder.time.setText(PBDateHelper.getTimelineTime(post.getDate()));
            postHolder.icon.setImageResource(PBHelper.getShareDrawableRes(post.getNetworkId()));
            // The host builds the URL. The divider colour fills the view while loading and on
            // failure, and the disk cache keeps the decoded resource.
            glide.load(postCallbacks.getPostMediaUrl(post))
                    .placeholder(R.color.pb_list_divider)
                    .error(R.color.pb_list_divider)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(postHolder.imageView);
            Context context = holder.itemView.getContext();
            postHolder.title.setText(post.getTitle());
            // Null or empty content falls back to the no-caption string.
            postHolder.content.setText(TextUtils.isEmpty(post.getContent()) ?
                    context.getString(R.string.pb_no_caption) :
                    post.getContent());
            // Each branch sets visibility explicitly, because a recycled holder may still show the
            // previous post's state.
            if (post.getScoreValue() != null) {
                postHolder.leaderBoardScoreValue
                        .setText(postHolder.itemView.getResources()
                                .getString(R.string.pb_leaderboard_score_value, post.getScoreValue()));
                postHolder.leaderBoardScoreValue.setVisibility(View.VISIBLE);
            } else {
                postHolder.leaderBoardScoreValue.setVisibility(View.GONE);
            }
            PostAnalytics analytics = post.getAnalytics();
            // Without analytics the whole counts block and its divider are hidden.
            if (analytics == null) {
                postHolder.countsDivider.setVisibility(View.GONE);
                postHolder.countsContainer.setVisibility(View.GONE);
                return;
            }

            // Stays true only when all four counts are null. For example, likes 5 with the rest
            // null shows just the likes container and keeps the counts block visible.
            boolean isEmptyCounts = true;
            if (analytics.likes == null) {
                postHolder.likesContainer.setVisibility(View.GONE);
            } else {
                postHolder.likesContainer.setVisibility(View.VISIBLE);
                postHolder.likesTextView.setText(String.valueOf(analytics.likes));
                isEmptyCounts = false;
            }

            if (analytics.comments == null) {
                postHolder.commentsContainer.setVisibility(View.GONE);
            } else {
                postHolder.commentsContainer.setVisibility(View.VISIBLE);
                postHolder.commentsTextView.setText(String.valueOf(analytics.comments));
                isEmptyCounts = false;
            }

            if (analytics.clickthroughs == null) {
                postHolder.clicksContainer.setVisibility(View.GONE);
            } else {
                postHolder.clicksContainer.setVisibility(View.VISIBLE);
                postHolder.clicksTextView.setText(String.valueOf(analytics.clickthroughs));
                isEmptyCounts = false;
            }

            if (analytics.reshares == null) {
                postHolder.resharesContainer.setVisibility(View.GONE);
            } else {
                postHolder.resharesContainer.setVisibility(View.VISIBLE);
                postHolder.resharesTextView.setText(String.valueOf(analytics.reshares));
                isEmptyCounts = false;
            }

            if (isEmptyCounts) {
                postHolder.countsDivider.setVisibility(View.GONE);
                postHolder.countsContainer.setVisibility(View.GONE);
            } else {
                postHolder.countsDivider.setVisibility(View.VISIBLE);
                postHolder.countsContainer.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).time.setText(PBDateHelper.getTimelineTimeSince(post.getDate()));
        }
    }

    @Override
    public int getItemCount() {
        // Five fixed placeholder rows while loading; afterwards, the real row count including
        // header markers.
        return shimmering ? 5 : posts.size();
    }

    /**
     * Appends a further page after the existing rows. With 7 rows already and one new timeline of
     * 4 posts, i is 7 and rows 7 to 11 are reported as inserted, 5 in all.
     */
    void addTimeLine(List<Timeline> timelinePosts) {
        int i = posts.size();
        for (Timeline timeline : timelinePosts) {
            PostTimeline divider = new PostTimeline();
            divider.setId(-1); // use as indicator
            divider.setDate(timeline.getDate());
            posts.add(divider);
            posts.addAll(timeline.getPosts());
        }
        notifyItemRangeInserted(i, posts.size() - i);
    }

    /**
     * An inner, non-static class, because its listener reads the adapter's posts and
     * configureTime.
     */
    class PostHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_post_time)
        TextView time;
        @BindView(R.id.pb_share_native_icon)
        ImageView icon;
        @BindView(R.id.pb_post_selectable)
        View postSelectable;
        @BindView(R.id.pb_post_img)
        ImageView imageView;
        @BindView(R.id.pb_post_shared_title)
        TextView title;
        @BindView(R.id.pb_post_content)
        TextView content;
        @BindView(R.id.pb_leaderboard_score_value)
        TextView leaderBoardScoreValue;
        @BindView(R.id.pb_timeline_shared_likes)
        TextView likesTextView;
        @BindView(R.id.pb_timeline_shared_comments)
        TextView commentsTextView;
        @BindView(R.id.pb_timeline_shared_clicks)
        TextView clicksTextView;
        @BindView(R.id.pb_timeline_shared_reshares)
        TextView resharesTextView;
        @BindView(R.id.likes_container)
        View likesContainer;
        @BindView(R.id.comments_container)
        View commentsContainer;
        @BindView(R.id.clicks_container)
        View clicksContainer;
        @BindView(R.id.reshares_container)
        View resharesContainer;
        @BindView(R.id.counts_container)
        View countsContainer;
        @BindView(R.id.counts_divider)
        View countsDivider;

        PostHolder(final View itemView) {
            super(itemView);
            // Binding must come first, since the styling and the listener below use the bound
            // fields.
            ButterKnife.bind(this, itemView);

            final Context context = itemView.getContext();

            // In queue mode the time is shown in the branding colour and bold font; this check
            // happens once, when the holder is created.
            if (configureTime) {
                time.setTextColor(PBViewUtils.getBrandingColor(context));
                time.setTypeface(FontUtil.get(context,
                        context.getString(R.string.font_lato_bold)));
            }

            postSelectable.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                // A negative position means the holder no longer maps to an item, so the click is
                // dropped.
                if (adapterPosition < 0) {
                    return;
                }
                // The position is read at click time rather than captured at bind, so it stays
                // correct after rows are inserted.
                PostTimeline timeline = posts.get(adapterPosition);
                if (configureTime) {
                    postCallbacks.onConfigureQueueTime(timeline);
                } else {
                    postCallbacks.onPostSelected(timeline.getPostId());
                }
            });
        }
    }

    /**
     * Static, because header rows need nothing from the adapter instance.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_post_time)
        TextView time;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ShimmerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shimmer_container)
        ShimmerFrameLayout shimmerFrameLayout;

        ShimmerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
