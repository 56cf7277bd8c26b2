/*
 * Feeds a RecyclerView with notification rows followed by one trailing loader row, or with five
 * shimmer placeholders until the first data arrives. setNotifications ends the shimmer phase and
 * replaces the list, and addNotifications appends a page. The read-state methods change rows in
 * place, so their unread dot hides on rebind. Taps on a row or on its dot go into two subjects,
 * which callers observe through the Flowable getters. The shimmering flag and the list together
 * decide the item count, view types and stable ids, so both must change together and be followed
 * by a notify call.
 */
package com.bravimex.bravimex.ui.main.notifications;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.NotificationStatus;
import com.bravimex.bravimex.sdk.models.Notification;
import com.bravimex.bravimex.sdk.models.NotificationData;
import com.bravimex.bravimex.sdk.models.NotificationPost;
import com.bravimex.bravimex.sdk.models.NotificationUser;
import com.bravimex.bravimex.utils.PBDateHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NOTIFICATION = 1;
    private static final int TYPE_LOADER = 2;
    private static final int TYPE_SHIMMER = 3;

    /**
     * These are hot subjects: a tap reaches only the observers subscribed at that moment.
     */
    private final PublishSubject<Notification> notificationClickSubject = PublishSubject.create();
    private final PublishSubject<Notification> unreadDotClickSubject = PublishSubject.create();

    private final GlideRequests glide;
    private LayoutInflater inflater;

    private List<Notification> notifications = new ArrayList<>();

    private boolean hasMore = false;
    /**
     * True from construction until the first setNotifications call; while it is true, every
     * position is a shimmer placeholder.
     */
    private boolean shimmering = true;
    private static final int SHIMMER_COUNT = 5;
    
    NotificationsListAdapter(GlideRequests glide) {
        this.glide = glide;
        setHasStableIds(true);
    }

    /**
     * Replaces the whole list and turns shimmering off for good, so the next layout shows the list
     * size plus one rows.
     */
    void setNotifications(List<Notification> notifications, boolean hasMore) {
        shimmering = false;
        this.notifications.clear();
        this.notifications.addAll(notifications);
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    void addNotifications(List<Notification> notifications, boolean hasMore) {
        // With shimmering off and no notifications the count is 1 (only the loader row), so the
        // first page takes the full replace path.
        if (getItemCount() <= 1) {
            setNotifications(notifications, hasMore);
            return;
        }

        // The loader row sits at index size(), so new rows are inserted there, ahead of it. With 10
        // notifications they are reported from 10.
        int positionStart = this.notifications.size();
        this.notifications.addAll(notifications);
        this.hasMore = hasMore;

        // If the range insert throws, the error is logged and a full refresh redraws everything
        // instead.
        try {
            notifyItemRangeInserted(positionStart, notifications.size());
        } catch (Exception ex) {
            Timber.e(ex);
            notifyDataSetChanged();
        }
    }

    Flowable<Notification> getNotificationClicks() {
        // LATEST keeps only the newest tap when the subscriber lags behind; older pending taps are
        // dropped.
        return notificationClickSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    Flowable<Notification> getUnreadDotClicks() {
        return unreadDotClickSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Marks only the first notification with this id as read and refreshes that row; an id that is
     * not in the list changes nothing.
     */
    void setNotificationRead(int notifId) {
        for (int i = 0; i < notifications.size(); i++) {
            Notification notif = notifications.get(i);
            if (notif.getId() == notifId) {
                notif.setStatus(NotificationStatus.READ);
                notifyItemChanged(i);
                break;
            }
        }
    }
    
    /**
     * Both SEEN and UNSEEN count as unread. Each such row is set to READ and refreshed on its own,
     * and rows that are already READ are left alone.
     */
    void setAllNotificationsRead() {
        for (int i = 0; i < notifications.size(); i++) {
            Notification notif = notifications.get(i);
            int status = notif.getStatus();
            if (status == NotificationStatus.SEEN || status == NotificationStatus.UNSEEN) {
                notif.setStatus(NotificationStatus.READ);
                notifyItemChanged(i);
            }
        }
    }
    
    boolean isAnyUnread() {
        for (Notification notif : notifications) {
            int status = notif.getStatus();
            if (status == NotificationStatus.SEEN || status == NotificationStatus.UNSEEN) return true;
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        if (position < notifications.size()) {
            return notifications.get(position).getId();
        }
        return shimmering ? position : TYPE_LOADER;
    }

    @Override
    public int getItemViewType(int position) {
        // The shimmer phase overrides the list, so every position is a placeholder then. Otherwise
        // index size() is the loader row: with 3 notifications, positions 0 to 2 are rows and
        // position 3 is the loader.
        if (shimmering) {
            return TYPE_SHIMMER;
        }
        return position < notifications.size() ? TYPE_NOTIFICATION : TYPE_LOADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case TYPE_NOTIFICATION:
                View notifView = inflater.inflate(R.layout.pb_notification_item, parent, false);
                return new NotificationHolder(notifView);

            case TYPE_SHIMMER:
                View shimmerView = inflater.inflate(R.layout.pb_timeline_shimmer, parent, false);
                return new ShimmerHolder(shimmerView);

            case TYPE_LOADER:
                View loadingView = inflater.inflate(R.layout.pb_loading_more, parent, false);
                return new LoadingHolder(loadingView);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Placeholders restart their shimmer animation each time they are bound.
        if (holder instanceof ShimmerHolder) {
            ((ShimmerHolder) holder).shimmerFrameLayout.startShimmer();

        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder;
            // The loader row stays present once data is shown; when no pages remain, its spinner
            // is hidden with GONE instead of the row being removed.
            if (hasMore) {
                loadingHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                loadingHolder.progressBar.setVisibility(View.GONE);
            }

        } else if (holder instanceof NotificationHolder) {
            final NotificationHolder notifHolder = (NotificationHolder) holder;
            final Notification notification = notifications.get(position);

            notifHolder.bindNotification(notification);

            // Listeners are reset on every bind and capture this notification, so a recycled view
            // reports the item it currently shows.
            notifHolder.itemView.setOnClickListener(view -> notificationClickSubject.onNext(notification));
            notifHolder.unreadDot.setOnClickListener(view -> unreadDotClickSubject.onNext(notification));
        }
    }

    /**
     * Non-static so that bindNotification can use the adapter's glide instance.
     */
    class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_notification_img)
        ImageView imageView;

        @BindView(R.id.pb_notification_title)
        TextView title;

        @BindView(R.id.pb_notification_when)
        TextView when;

        @BindView(R.id.pb_notification_dot)
        View unreadDot;

        NotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The dot background is tinted once per created holder, not on each bind.
            PBViewUtils.tintDrawable(unreadDot.getBackground());
        }

        void bindNotification(Notification notification) {
            NotificationData data = notification.getData();
            String content = notification.getContent();

            String userName = "";
            String postTitle = "";

            // A user picture takes priority as the image and is circle-cropped. The post thumbnail
            // is used only when there is no user, and a missing media image loads null, so the
            // grey post icon set as placeholder and error is shown.
            if (data.getUser() != null) {
                NotificationUser user = data.getUser();
                String avatar = user.getPictureImage().getAvatar();
                userName = user.getFullName();

                glide.load(avatar)
                        .placeholder(R.drawable.ic_player)
                        .error(R.drawable.ic_player)
                        .circleCrop()
                        .into(imageView);

            } else if (data.getPost() != null) {
                NotificationPost post = data.getPost();
                String thumb = (post.getMediaImage() != null) ? post.getMediaImage().getThumb() : null;

                glide.load(thumb)
                        .placeholder(R.drawable.pb_icon_post_grey)
                        .error(R.drawable.pb_icon_post_grey)
                        .centerCrop()
                        .into(imageView);
            }

            // The post title is taken whenever a post exists, even when the image came from the
            // user, so both names can be bolded.
            if (data.getPost() != null) {
                postTitle = data.getPost().getTitle();
            }

            Spanned formattedContent = getFormattedContent(content, userName, postTitle);
            title.setText(formattedContent);

            when.setText(PBDateHelper.getTimeAgo(notification.getCreated()));

            // Any status other than READ shows the dot.
            unreadDot.setVisibility(notification.getStatus() == NotificationStatus.READ ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Wraps every occurrence of the user name, then of the post title, in bold tags and parses the
     * result as HTML. For example, content 'Admin liked Sunset' with user 'Admin' and title
     * 'Sunset' becomes '<b>Admin</b> liked <b>Sunset</b>'. Empty names are skipped, and any markup
     * already in the content is also interpreted by Html.fromHtml.
     */
    private Spanned getFormattedContent(String content, String userName, String postTitle) {
        if (!TextUtils.isEmpty(userName) && content.contains(userName)) {
            content = content.replace(userName, "<b>" + userName + "</b>");
        }
        if (!TextUtils.isEmpty(postTitle) && content.contains(postTitle)) {
            content = content.replace(postTitle, "<b>" + postTitle + "</b>");
        }
        return Html.fromHtml(content);
    }

    static class LoadingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_loading_more_progress)
        ProgressBar progressBar;

        LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ShimmerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_shimmer)
        ShimmerFrameLayout shimmerFrameLayout;

        ShimmerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Five placeholder rows while shimmering; after that, the list size plus the loader row,
        // so an empty list still gives 1.
        return shimmering ? SHIMMER_COUNT : notifications.size() + 1;
    }
}
