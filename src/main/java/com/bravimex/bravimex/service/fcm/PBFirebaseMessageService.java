/*
 * Turns incoming Firebase data messages into Android system notifications grouped by post. On
 * creation the service is injected and starts an asynchronous lookup of the signed-in user's
 * company name, kept in companyName for the subtext and channel group name. onMessageReceived
 * parses the payload into a Notification and may first load a thumbnail through
 * profileImgObservable. It then calls showSingleNotification, which ensures the channel exists on
 * O and later and posts the notification, plus a per-post group summary on N and later. Each
 * parsed message also requests the badge count.
 */
package com.bravimex.bravimex.service.fcm;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.Notification;
import com.bravimex.bravimex.sdk.models.NotificationData;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.Optional;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.main.notifications.NotificationRedirectActivity;
import com.bravimex.bravimex.utils.PBDateHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.VersionUtils;
import com.bravimex.bravimex.utils.glide.GlideApp;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class PBFirebaseMessageService extends FirebaseMessagingService {

    private static final String TAG = PBFirebaseMessageService.class.getName();
    /**
     * One fixed channel ID serves every company; only the channel group varies by company.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "pb_notifications_channel";
    /**
     * The data map's custom entry holds a JSON string, and the a object inside it is the
     * notification itself.
     */
    private static final String PUSH_CUSTOM = "custom";
    private static final String PUSH_NOTIFICATION = "a";

    @Inject
    PBAccountRepository accountRepository;

    @Inject
    PBNotificationsRepository notificationsRepository;

    /**
     * Written by the user lookup's subscriber and read when building notifications, so a message
     * handled before that lookup finishes gets an empty subtext and group name.
     */
    private String companyName = "";

    public PBFirebaseMessageService() {

    }

    @SuppressLint("CheckResult")
    private void initCompanyName() {
        // Each emitted user recomputes companyName. With no user or no companies the service stops
        // itself, and if no company id matches, companyName keeps its previous value; errors are
        // only logged at debug level.
        accountRepository.getSignInUser().compose(FlowableSchedulerProvider.DEFAULT.applySchedulers()).subscribe(user -> {
            if (user == null || user.getCompanies() == null || user.getCompanies().isEmpty()) {
                stopSelf();
                return;
            }
            int companyId = user.getCompanyId();
            // Linear search for the company whose id equals the user's companyId: companyId 7
            // against companies with ids 3 and 7 picks the second one and stops.
            for (Company company : user.getCompanies()) {
                if (companyId == company.id) {
                    companyName = company.name;
                    break;
                }
            }
        }, Timber::d);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
        // Comes after inject because it reads accountRepository.
        initCompanyName();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Timber.d("=========onMessageReceived()=========");
        Timber.d("From: %s", message.getFrom());
        // Only a data payload produces a notification; a notification payload is just logged
        // below.
        if (message.getData().size() > 0) {
            Timber.d("Message data payload: %s", message.getData());
            Map<String, String> messageMap = message.getData();
            // Example payload: custom maps to the string {"a": {...}}, which must itself be parsed
            // as JSON before its a object can be read.
            JSONObject jsonObject = new JSONObject(messageMap);
            try {
                String strObj = jsonObject.getString(PUSH_CUSTOM);
                JSONObject jsonOb2 = new JSONObject(strObj).getJSONObject(PUSH_NOTIFICATION);
                Gson gson = new Gson();
                Type type = new TypeToken<Notification>() {
                }.getType();
                // Malformed JSON or a missing custom or a key throws into the catch below, which
                // logs the error and shows nothing.
                Notification notification = gson.fromJson(jsonOb2.toString(), type);
                NotificationData notificationData = notification.getData();
                // A thumbnail is fetched only when the data has a post with a media image;
                // otherwise the notification is shown without a large icon.
                String mediaThumbUrl = notificationData != null && notificationData.getPost().getMediaImage() != null ? notificationData.getPost().getMediaImage().getThumb() : null;
                if (mediaThumbUrl != null) {
                    // profileImgObservable emits an empty Optional when Glide cannot load the
                    // image, so that case reaches the first callback with a null bitmap. The error
                    // callback still shows the notification for any other failure.
                    profileImgObservable(this, mediaThumbUrl).compose(SchedulerProvider.MAIN.applySchedulers()).subscribe(thumbOptional -> showSingleNotification(notification, !thumbOptional.isEmpty() ? thumbOptional.get() : null), e -> {
                        Timber.e(e);
                        showSingleNotification(notification, null);
                    });
                } else {
                    showSingleNotification(notification, null);
                }
                // Runs right after the notification is scheduled, without waiting for the
                // thumbnail load to finish.
                fetchUnreadCount();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        if (message.getNotification() != null) {
            Timber.d("Message Notification Body: %s", message.getNotification().getBody());
        }
    }

    @SuppressLint("CheckResult")
    private void fetchUnreadCount() {
        // The subscriber does nothing with the emitted count; only errors are logged.
        notificationsRepository.getNotificationsBadge().compose(SchedulerProvider.DEFAULT.applySchedulers()).subscribe(count -> {

        }, Timber::e);
    }

    private void showSingleNotification(Notification notification, Bitmap thumb) {
        if (VersionUtils.isAtLeastO()) {
            // Channels and channel groups exist only from Android O, and the group is keyed by the
            // notification's company id.
            createChannel(notification.getCompanyId());
        }
        NotificationData notificationData = notification.getData();
        final int postId = notificationData.getPost().getId();
        final int notificationId = notification.getId();
        // All notifications for one post share a group named after the post id.
        String groupId = String.valueOf(postId);
        Intent intent = new Intent(this, NotificationRedirectActivity.class);
        intent.putExtra("POST_ID_EXTRA", postId);
        intent.putExtra("NOTIFICATION_ID", notification.getId());
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        // The post id is the request code, so with FLAG_UPDATE_CURRENT two notifications for post
        // 42 share one PendingIntent. The later notification's NOTIFICATION_ID extra then replaces
        // the earlier one's.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(postId, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_notif)
                .setSubText(companyName)
                .setContentTitle(notification.getContent())
                .setContentText(notificationData.getPost().getTitle())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getPost().getTitle()))
                .setWhen(PBDateHelper.getTime(notification.getCreated()))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setLargeIcon(thumb)
                .setContentIntent(resultPendingIntent)
                .setColor(PBViewUtils.getBrandingColor(this))
                .setCategory(NotificationCompat.CATEGORY_SOCIAL);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // From Android N a summary notification with id postId bundles the post's notifications,
        // titled with the post title rather than the notification content.
        if (VersionUtils.isAtLeastN()) {
            builder.setGroup(groupId);
            notificationManagerCompat.notify(postId, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(thumb)
                    .setSmallIcon(R.drawable.ic_stat_notif)
                    .setColor(PBViewUtils.getBrandingColor(this))
                    .setContentTitle(notificationData.getPost().getTitle())
                    .setGroupSummary(true)
                    .setOnlyAlertOnce(true)
                    .setGroup(groupId)
                    .setAutoCancel(true)
                    .build());
        }
        // Each notification uses its own id, so several notifications for one post stack within
        // the group. Reposting an id updates the shown notification, and setOnlyAlertOnce keeps
        // that update from alerting again.
        notificationManagerCompat.notify(notificationId, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(int companyId) {

        // For company 7 the group id is channel_group_7, named with the current companyName, which
        // may still be empty.
        final String CHANNEL_GROUP_ID = "channel_group_" + companyId;
        final String CHANNEL_GROUP_NAME = this.companyName;

        final String CHANNEL_ID = NOTIFICATION_CHANNEL_ID;
        final String CHANNEL_NAME = getString(R.string.pb_notifications_channel);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager no channel or group is created, but the caller still posts
        // the notification.
        if (mNotificationManager == null) {
            return;
        }
        mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup(CHANNEL_GROUP_ID, CHANNEL_GROUP_NAME));

        // Create the NotificationChannel
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        // The single shared channel is attached to this company's group on every call.
        channel.setGroup(CHANNEL_GROUP_ID);
        channel.setDescription(CHANNEL_NAME);
        channel.setShowBadge(true);
        // Private visibility shows only basic information for the notification on a secure lock
        // screen.
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        mNotificationManager.createNotificationChannel(channel);
    }

    private static Observable<Optional<Bitmap>> profileImgObservable(Context context, final String imgUrl) {
        // Wraps Glide's callbacks in an Observable that emits one Optional and then completes: the
        // bitmap when loading succeeds, or an empty Optional when it fails.
        return Observable.create(subscriber -> {
            GlideApp.with(context).asBitmap().load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    subscriber.onNext(new Optional<>(resource));
                    subscriber.onComplete();
                }

                //Override to handle case where an image does not exist
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // Emitting an empty value instead of calling onError lets the caller still
                    // show the notification, just without a large icon.
                    subscriber.onNext(new Optional<>(null));
                    subscriber.onComplete();
                }
            });
        });
    }

}
