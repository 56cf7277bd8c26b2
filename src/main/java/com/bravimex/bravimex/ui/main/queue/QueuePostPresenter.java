/*
 * Drives the screen for rescheduling a queued post on Facebook, Twitter or LinkedIn: it loads the
 * post, keeps a working list of per-network deferral entries that the date/time pickers and cancel
 * buttons edit, and on save turns each relevant entry into an add, delete or edit request. A
 * separate pipeline sends caption text from ComplianceCheckEvent through contentSubject to a
 * debounced server compliance check when the config toggle allows it. One of the startPresenting
 * overloads must run before pickers or save are used, because they read post, networkUsed, link
 * and content. resubscribeIfNeeded sets up the compliance subscriptions, and clearSubscriptions
 * disposes everything in compositeDisposable.
 */
package com.bravimex.bravimex.ui.main.queue;

import android.text.TextUtils;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostDeferred;
import com.bravimex.bravimex.sdk.models.PostType;
import com.bravimex.bravimex.sdk.models.body.DateBody;
import com.bravimex.bravimex.sdk.models.body.PostDeferBody;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.response.PostResponse;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.main.share.ContentSubject;
import com.bravimex.bravimex.ui.main.share.events.ComplianceCheckEvent;
import com.bravimex.bravimex.ui.main.timeline.RefreshTimelineEvent;
import com.bravimex.bravimex.utils.PBDateHelper;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.segment.analytics.Properties;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class QueuePostPresenter implements QueuePostContract.Presenter {

    private static final String TAG = QueuePostPresenter.class.getName();

    private final QueuePostContract.View view;

    private final PBPostsRepository postsRepository;

    /**
     * Null until startPresenting(PBPost, ...) runs; the compliance switchMap and every save
     * request read its id.
     */
    private PBPost post;

    /**
     * Network whose date or time picker was opened last, set by the configure* methods; 0 means no
     * picker was opened, and onDateSet/onTimeSet then ignore the callback.
     */
    @ShareNetwork
    private int currNetwork;

    /**
     * Network the screen was opened for; onSaveClicked sends only entries for this network or
     * entries flagged -1.
     */
    private int networkUsed;

    /**
     * Working copy of the schedule entries: id 0 marks an entry not yet saved on the server, and
     * network -1 marks a saved entry that should be deleted on save.
     */
    private List<PostDeferred> deferredList = new ArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Lives outside compositeDisposable, so clearing subscriptions does not end it and
     * resubscribeIfNeeded can attach a new compliance pipeline to the same subject.
     */
    private PublishSubject<ContentSubject> contentSubject = PublishSubject.create();

    /**
     * link is the URL found in the post content, or the attachment URL for URL-type posts; content
     * is the trimmed caption and is later overwritten with the edited caption during save.
     */
    private String link, content;

    private Boolean isPhoto;

    /**
     * Set when at least one new deferral is sent; it gates the SHARE_COMPLETED analytics event on
     * a successful response.
     */
    private boolean adding = false;

    @Inject
    QueuePostPresenter(QueuePostContract.View view, PBPostsRepository postsRepository) {

        this.view = view;
        this.postsRepository = postsRepository;
    }

    private void subscribeForCompliance(Observable<ContentSubject> subjectObservable) {
        ConfigInfo config = PBClientData.getInstance().getConfigInfo();
        // Without the compliance toggle no subscription is made, so events pushed to
        // contentSubject are dropped.
        if (config != null && config.getFeatureToggles() != null && config.getFeatureToggles().isComplianceEnabled()) {
            // debounce waits one quiet second so each burst of typing triggers one check, and
            // switchMap drops an in-flight validation when newer content arrives; the response
            // tells the view which network shows the violation button.
            Disposable disposable = subjectObservable
                    .debounce(1, TimeUnit.SECONDS)
                    .distinctUntilChanged()
                    .switchMap(subject -> postsRepository.validateCompliance(subject.network, post.getId(), subject.content))
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .subscribe(response -> view.showOrHideViolationBtn(response.compliance, response.network), throwable -> {
                        // An error ends this Rx chain, so both pipelines are subscribed again to
                        // keep checks working after one failed request.
                        Timber.e(throwable);

                        subscribeForCompliance(subjectObservable);

                        subscribeToComplianceCheckEvents();
                    });
            compositeDisposable.add(disposable);
        }
    }

    private void subscribeToComplianceCheckEvents() {
        Disposable disposable = RxBus.getInstance()
                .toObservable(ComplianceCheckEvent.class)
                .subscribe(event -> {
                    // Empty content has nothing to check, so sharing is enabled directly without a
                    // server round trip.
                    if (TextUtils.isEmpty(event.content)) {
                        view.enableShare(true);
                    } else {
                        contentSubject.onNext(new ContentSubject(event.content, event.network));
                    }
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void clearSubscriptions() {
        // clear() disposes the current subscriptions but leaves the container usable, which lets
        // resubscribeIfNeeded add new ones later.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }

    @Override
    public void resubscribeIfNeeded() {
        subscribeForCompliance(contentSubject);

        subscribeToComplianceCheckEvents();
    }

    @Override
    public void startPresenting() {
    }

    @Override
    public void startPresenting(int postId, @ShareNetwork int network, String caption) {
        // Loads the post by id with a progress indicator: an empty result or any error closes the
        // screen, a null post with error 750 shows an "unavailable" snackbar and keeps the screen
        // open, any other null post closes it, and a found post is presented with editing allowed.
        Disposable disposable = postsRepository.findRemotePostById(postId)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(d -> view.showProgressIndicator())
                .doOnComplete(view::hideProgressIndicator)
                .subscribe(optionalResponse -> {
                    view.hideProgressIndicator();

                    if (!optionalResponse.isEmpty()) {
                        PostResponse postResponse = optionalResponse.get();
                        if (postResponse.getPost() == null) {
                            if (postResponse.error == 750) {
                                view.showSnackBar(R.string.pb_error_post_unavailable, SnackbarType.ERROR);
                            } else {
                                view.finish();
                            }
                        } else {
                            startPresenting(postResponse.getPost(), network, caption, true);
                        }
                    } else {
                        view.finish();
                    }
                }, throwable -> {
                    Timber.e(throwable);

                    view.hideProgressIndicator();

                    view.finish();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void startPresenting(PBPost pbPost, @ShareNetwork int network, String caption, Boolean canEdit) {
        // link comes from the content text, and isPhoto is true when no URL was found there; a
        // null caption makes trim() throw, which the catch turns into an empty string.
        post = pbPost;
        networkUsed = network;
        link = PBViewUtils.extractUrl(post.getContent());
        isPhoto = link.isEmpty();
        try {
            content = caption.trim();
        } catch (Exception e) {
            content = "";
        }

        // Entries are appended, not replacing the list, and each one is shown in the view as a
        // queued date and time.
        if (post.getPostDeferred() != null)
            deferredList.addAll(post.getPostDeferred());

        for (PostDeferred deferred : deferredList) {
            updateNetworkConfigTimes(deferred);
        }

        //Disable every network but the one used, or those the post doesn't support
        if (ShareNetwork.FACEBOOK == networkUsed) {
            view.disableNetwork(ShareNetwork.TWITTER);
            view.disableNetwork(ShareNetwork.LINKEDIN);
        } else if (ShareNetwork.TWITTER == networkUsed) {
            view.disableNetwork(ShareNetwork.FACEBOOK);
            view.disableNetwork(ShareNetwork.LINKEDIN);
        } else if (ShareNetwork.LINKEDIN == networkUsed) {
            view.disableNetwork(ShareNetwork.FACEBOOK);
            view.disableNetwork(ShareNetwork.TWITTER);
        } else {
            // For any other network value, only the networks the post itself does not support are
            // disabled.
            if (!post.isTwitter())
                view.disableNetwork(ShareNetwork.TWITTER);

            if (!post.isFacebook())
                view.disableNetwork(ShareNetwork.FACEBOOK);

            if (!post.isLinkedin())
                view.disableNetwork(ShareNetwork.LINKEDIN);
        }

        view.configureCaption(networkUsed, content, post.isEditable(), canEdit, isPhoto);

        // The view receives the link found in the content; the attachment URL chosen below only
        // affects what later save requests send.
        view.showPostContent(post.getMediaImage().getThumb(), post.getContent(), link);

        // For URL-type posts with an attachment, a non-empty attachment URL replaces the extracted
        // link, and that value goes into the deferral bodies built on save.
        if (post.getPostAttachment() != null
                && post.getPostAttachment().getAttachment() != null
                && PostType.URL.getValue() == post.getType()) {
                String url = post.getPostAttachment().getAttachment().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    link = url;
                }
            }
        }

    @Override
    public void configureFbDate(String date) {
        currNetwork = ShareNetwork.FACEBOOK;
        // The view hands the date in its display pattern, such as a three-letter month, a
        // two-digit day and a four-digit year; the parsed value seeds the picker and the current
        // time is passed alongside it.
        Calendar deferredDate = PBDateHelper.parseDateString(date, "MMM dd, yyyy");
        view.showDatePicker(deferredDate, Calendar.getInstance());
    }

    @Override
    public void configureFbTime(String time) {
        currNetwork = ShareNetwork.FACEBOOK;
        // The time arrives in 12-hour form with an AM/PM marker, as in "3:05 PM".
        Calendar deferredTime = PBDateHelper.parseDateString(time, "h:mm a");
        view.showTimePicker(deferredTime);
    }

    @Override
    public void configureTwitterDate(String date) {
        currNetwork = ShareNetwork.TWITTER;
        Calendar deferredDate = PBDateHelper.parseDateString(date, "MMM dd, yyyy");
        view.showDatePicker(deferredDate, Calendar.getInstance());
    }

    @Override
    public void configureTwitterTime(String time) {
        currNetwork = ShareNetwork.TWITTER;
        Calendar deferredTime = PBDateHelper.parseDateString(time, "h:mm a");
        view.showTimePicker(deferredTime);
    }

    @Override
    public void configureLinkedInDate(String date) {
        currNetwork = ShareNetwork.LINKEDIN;
        Calendar deferredDate = PBDateHelper.parseDateString(date, "MMM dd, yyyy");
        view.showDatePicker(deferredDate, Calendar.getInstance());
    }

    @Override
    public void configureLinkedInTime(String time) {
        currNetwork = ShareNetwork.LINKEDIN;
        Calendar deferredTime = PBDateHelper.parseDateString(time, "h:mm a");
        view.showTimePicker(deferredTime);
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        if (currNetwork == 0)
            return;

        // A new entry starts at 09:00 on the picked day; an existing entry keeps its stored time
        // and only its year, month and day change, so picking a new day for an entry at 14:30
        // keeps 14:30.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 9);
        date.set(Calendar.MINUTE, 0);
        // getDeferred may take over an entry flagged -1 by giving it currNetwork, so a cancelled
        // saved entry is reused rather than a new one being added.
        PostDeferred deferred = getDeferred(currNetwork);
        if (deferred != null) {
            date = PBDateHelper.parseDateString(deferred.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
        }
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDeferredDate(deferred, date);
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute, int second) {
        if (currNetwork == 0)
            return;

        // With no existing entry the new time applies to today; with one, its stored date is kept
        // and only the hour and minute change, with seconds zeroed.
        Calendar date = Calendar.getInstance();
        PostDeferred deferred = getDeferred(currNetwork);
        if (deferred != null) {
            date = PBDateHelper.parseDateString(deferred.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
        }
        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
        date.set(Calendar.MINUTE, minute);
        date.set(Calendar.SECOND, 0);
        updateDeferredDate(deferred, date);
    }

    /**
     * Builds a new unsaved entry (id 0) for currNetwork when none exists, otherwise rewrites the
     * date in place, then updates the view and puts the entry in the list, replacing the first
     * entry with the same network or appending.
     */
    private void updateDeferredDate(PostDeferred deferred, Calendar calendar) {
        String deferredTime = PBDateHelper.getIsoDateStringFromDate(calendar);
        if (deferred == null) {
            deferred = new PostDeferred(deferredTime, 0, currNetwork, 0);
        } else {
            deferred.setDate(deferredTime);
        }

        updateNetworkConfigTimes(deferred);
        if (deferredList == null || deferredList.isEmpty()) {
            deferredList = new ArrayList<>();
            deferredList.add(deferred);
        } else {
            int deferredIndex = -1;
            for (int i = 0; i < deferredList.size(); i++) {
                if (deferredList.get(i).getNetwork() == currNetwork) {
                    deferredIndex = i;
                    break;
                }
            }

            if (deferredIndex > -1) {
                deferredList.set(deferredIndex, deferred);
            } else {
                deferredList.add(deferred);
            }
        }
    }

    /**
     * Shows the entry's date and time on the matching network row; entries with network -1 or any
     * other value update nothing.
     */
    private void updateNetworkConfigTimes(PostDeferred deferred) {
        String timeString = deferred.getDate();
        switch (deferred.getNetwork()) {
            case ShareNetwork.FACEBOOK:
                view.setFacebookQueued(PBDateHelper.getPostQueueDate(timeString), PBDateHelper.getPostQueueTime(timeString));
                break;
            case ShareNetwork.TWITTER:
                view.setTwitterQueued(PBDateHelper.getPostQueueDate(timeString), PBDateHelper.getPostQueueTime(timeString));
                break;
            case ShareNetwork.LINKEDIN:
                view.setLinkedInQueued(PBDateHelper.getPostQueueDate(timeString), PBDateHelper.getPostQueueTime(timeString));
                break;
        }
    }

    @Override
    public void queuedNetworkCancelled(int pbQueueIndicatorCancelBtnId) {

        // Maps a cancel button id to its network, flags that network's entry, and resets its row;
        // unknown ids do nothing.
        switch (pbQueueIndicatorCancelBtnId) {
            default:
                break;
            case R.id.pb_queue_option_twitter_cancel:
                flagDeleteDeferred(ShareNetwork.TWITTER); //remove queue time when clicked
                view.resetTwitter();
                break;
            case R.id.pb_queue_option_linkedIn_cancel:
                flagDeleteDeferred(ShareNetwork.LINKEDIN);
                view.resetLinkedIn();
                break;
            case R.id.pb_queue_option_fb_cancel:
                flagDeleteDeferred(ShareNetwork.FACEBOOK);
                view.resetFacebook();
                break;
        }
    }

    /**
     * Returns the first entry for the network, or the first entry flagged -1 met before a match,
     * which is reassigned to the requested network even if it was cancelled for a different one;
     * returns null when neither is found.
     */
    private PostDeferred getDeferred(@ShareNetwork int network) {
        PostDeferred deferred = null;
        if (deferredList != null && !deferredList.isEmpty()) {
            for (PostDeferred pd : deferredList) {
                if (pd.getNetwork() == network) {
                    deferred = pd;
                    break;
                } else if (pd.getNetwork() == -1) {
                    pd.setNetwork(network);
                    deferred = pd;
                    break;
                }
            }
        }
        return deferred;
    }

    /**
     * Searches only the entries that came with the loaded post, not the working list, and returns
     * the first one for the network or null.
     */
    private PostDeferred getDefferedInPost(@ShareNetwork int network) {
        PostDeferred deferred = null;
        if (post.getPostDeferred() != null && !post.getPostDeferred().isEmpty()) {
            for (PostDeferred pd : post.getPostDeferred()) {
                if (pd.getNetwork() == network) {
                    deferred = pd;
                    break;
                }
            }
        }
        return deferred;
    }

    @Override
    public void onSaveClicked() {
        // With no entries there is nothing to send, so the screen just closes.
        if (deferredList == null || deferredList.isEmpty()) {
            view.finish();
        } else {
            List<PostDeferred> queueingList = new ArrayList<>(deferredList.size());
            // When the post carries a link, 24 characters of each network limit are reserved for
            // it; for example, a limit of 280 would leave 256 caption characters.
            int captionUpdatedCharsUsed = view.getCaptionEdit().length();
            int twitterAccounted = PBApplication.getContext().getResources().getInteger(R.integer.pb_max_twitter_length);
            int linkedinAccounted = PBApplication.getContext().getResources().getInteger(R.integer.pb_max_linkedin_length);
            if (!isPhoto) {
                twitterAccounted -= 24;
                linkedinAccounted -= 24;
            }

            for (PostDeferred deferred : deferredList) {
                // Entries for networks other than networkUsed are skipped without a message.
                if (deferred.getNetwork() == networkUsed || deferred.getNetwork() < 0) {
                    Calendar calendar = PBDateHelper.parseDateString(deferred.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
                    // Deletions skip the past-date check; one remaining entry with a past date, or
                    // a caption over the Twitter or LinkedIn limit, aborts the whole save before
                    // any request is sent.
                    if (deferred.getNetwork() < 0 || !calendar.before(Calendar.getInstance())) {

                        if (deferred.getNetwork() == ShareNetwork.TWITTER && captionUpdatedCharsUsed > twitterAccounted) {
                            view.showSnackBar(R.string.pb_error_content_length_exceeded_twitter_edit, SnackbarType.ERROR);
                            return;
                        }

                        if (deferred.getNetwork() == ShareNetwork.LINKEDIN && captionUpdatedCharsUsed > linkedinAccounted) {
                            view.showSnackBar(R.string.pb_error_content_length_exceeded_linkedin_edit, SnackbarType.ERROR);
                            return;
                        }

                        queueingList.add(deferred);
                    } else {
                        view.showSnackBar(R.string.pb_manual_queue_past_time, SnackbarType.WARNING);
                        return;
                    }
                }
            }

            final Properties properties = new Properties();
            properties.putValue("share_method", "schedule");
            // Each entry becomes a request in list order: id 0 adds a deferral, network -1 deletes
            // a saved one, and any other saved entry is edited with the current caption, a space
            // and the link.
            Disposable disposable = Observable.just(queueingList)
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .flatMapIterable(deferrals -> deferrals)
                    .flatMap(deferred -> {
                        if (deferred.getId() == 0) {
                            // New deferrals send the field content, which holds the initial
                            // caption unless an edit earlier in the list has already replaced it
                            // with the edited text.
                            PostDeferBody body = new PostDeferBody(deferred.getDate(), deferred.getNetwork(), post.getId(), content, link);
                            adding = true;
                            // Overwritten for each added entry, so the event reports the network
                            // of the last one added.
                            properties.putValue("share_network", PBHelper.getNetworkName(body.getNetwork()));
                            return postsRepository.deferPost(body);
                        } else if (deferred.getNetwork() == -1) {//delete
                            return postsRepository.deleteDeferred(deferred.getId());
                        } else {
                            content = view.getCaptionEdit();
                            DateBody body = new DateBody(deferred.getDate(), content + " " + link);

                            return postsRepository.editDeferred(deferred.getId(), body);
                        }
                    })
                    .doOnSubscribe(d -> view.showProgressIndicator())
                    .subscribe(response -> {
                        // Runs once per request, so a save with several entries can refresh the
                        // timeline, log the event and report success more than once.
                        view.hideProgressIndicator();
                        if (response.success) {
                            if (response.url != null)
                                view.launchWebView(response.url);

                            RxBus.getInstance().send(new RefreshTimelineEvent());
                            if (adding) {
                                PBHelper.logEvent(PBApplication.getContext(), TrackEvent.SHARE_COMPLETED, properties);
                            }
                            view.showSuccess(true);
                        } else {
                            int msgId;
                            // Known server error codes get specific messages; any other code falls
                            // back to the generic error.
                            switch (response.error) {
                                case 667:
                                    msgId = R.string.pb_error_sharing_disabled;
                                    break;
                                case 658:
                                    msgId = R.string.pb_error_already_queued;
                                    break;
                                case 655:
                                    msgId = R.string.pb_settings_queue_expired;
                                    break;
                                case 310:
                                    msgId = R.string.pb_error_auth_invalid_social_token;
                                    break;
                                case 417:
                                    msgId = R.string.pb_settings_scheduling_desc;
                                    break;
                                default:
                                    msgId = R.string.pb_auth_default_error;
                            }

                            view.showSnackBar(msgId, SnackbarType.ERROR);
                        }
                    }, throwable -> {
                        view.hideProgressIndicator();

                        Timber.e(throwable);

                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                    });
            compositeDisposable.add(disposable);
        }
    }

    // Unsaved entries are dropped; saved ones are flagged for deletion with network -1
    private void flagDeleteDeferred(@ShareNetwork int network) {
        // Only the first entry for the network is handled; removal waits until after the loop so
        // the list is not changed while it is being walked.
        int deleteFlagIndex = -1;
        for (int i = 0; i < deferredList.size(); i++) {
            PostDeferred deferred = deferredList.get(i);
            if (deferred.getNetwork() == network) {
                if (deferred.getId() == 0) {
                    deleteFlagIndex = i;
                    break;
                } else {
                    deferred.setNetwork(-1);
                    break;
                }
            }
        }

        if (deleteFlagIndex > -1) {
            deferredList.remove(deleteFlagIndex);
        }
    }
}
