/*
 * Drives a share screen for one post. It loads the post, works out which networks to offer from
 * the post flags and the client config, and builds a preview snippet for the view. It then redraws
 * share counts and queue markers from a server copy of the post. A share either goes through an
 * API share or queue call, whose returned URL opens a web view and arms a retry on a
 * NetworkLinkEvent, or through a share-intent request that ends in a native, Facebook or Instagram
 * share, sometimes after an image download. The post, the user's text and the extracted link live
 * in fields, so startPresenting(PBPost) must run before any share, queue or compliance call.
 * Compliance-check bus events feed typed text through a subject into a debounced validation
 * request.
 */
package com.bravimex.bravimex.ui.main.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.constants.EnvironmentHelper;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.sdk.models.ImageProperties;
import com.bravimex.bravimex.sdk.models.MediaImage;
import com.bravimex.bravimex.sdk.models.NativeShareSettings;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostDeferred;
import com.bravimex.bravimex.sdk.models.PostShareIntent;
import com.bravimex.bravimex.sdk.models.PostSnippet;
import com.bravimex.bravimex.sdk.models.PostType;
import com.bravimex.bravimex.sdk.models.body.PostQueueBody;
import com.bravimex.bravimex.sdk.models.body.ShareIntentBody;
import com.bravimex.bravimex.sdk.models.body.SharePostBody;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.config.PersonalizationSettings;
import com.bravimex.bravimex.sdk.models.response.PostResponse;
import com.bravimex.bravimex.sdk.models.response.QueuePostResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkLinkResponse;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.main.share.events.ComplianceCheckEvent;
import com.bravimex.bravimex.ui.main.share.events.ExternalShareEvent;
import com.bravimex.bravimex.ui.main.sharenew.events.NetworkLinkEvent;
import com.bravimex.bravimex.utils.BitMapCache;
import com.bravimex.bravimex.utils.PBClipboard;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.rx.RxFile;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.segment.analytics.Properties;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter behind ShareContract.View; SharePresenter_Factory builds it from the view, the posts
 * repository and the preferences.
 */
public class SharePresenter implements ShareContract.Presenter {
    private static final int MAX_WEIGHTED_TWEET_LENGTH = 280;
    private static final int MAX_WEIGHTED_LINKEDIN_LENGTH = 1300;
    private final ShareContract.View view;
    private final PBPostsRepository postsRepository;
    private final PBPreferences pbPreferences;
    /**
     * Set by startPresenting(PBPost) and replaced by refreshPost when the server copy has a post;
     * every share, queue, indicator and compliance path reads it.
     */
    private PBPost post;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * User text from the last sharePost or queuePost call; NetworkLinkEvent retries of a queue and
     * the Facebook intent paths read it again later.
     */
    private String shareContent;
    /**
     * Starts as an empty string so the isEmpty checks in isPhoto and the text builders hold before
     * startPresenting sets it.
     */
    private String link = "";

    /**
     * A PublishSubject, so text pushed before subscribeForCompliance attaches is not replayed to
     * the validation pipeline.
     */
    private PublishSubject<ContentSubject> contentSubject = PublishSubject.create();

    @Inject
    SharePresenter(ShareContract.View view,
                   PBPostsRepository postsRepository,
                   PBPreferences preferences) {
        this.view = view;
        this.postsRepository = postsRepository;
        this.pbPreferences = preferences;
    }

    @Override
    public void resubscribeIfNeeded() {
        // Builds the compliance pipeline and the bus listener that feeds it; each call adds a
        // fresh pair to compositeDisposable.
        subscribeForCompliance(contentSubject);
        subscribeToComplianceCheckEvents();
    }

    @Override
    public void clearSubscriptions() {
    }

    @Override
    public void startPresenting() {

    }

    @Override
    public void startPresenting(int postId) {
        // Sentinel with id -1 so an empty lookup still emits one value; the id comparison below
        // separates it from a real post.
        PBPost emptyPost = new PBPost();
        emptyPost.setId(-1);

        Disposable disposable = postsRepository.findById(postId)
                .defaultIfEmpty(emptyPost)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedPost -> {
                    // E.g. for postId 42 with nothing stored, the sentinel arrives with id -1,
                    // fails this test, and the screen closes.
                    if (loadedPost.getId() == postId) {
                        startPresenting(loadedPost);
                    } else {
                        // use this, optional.isEmpty() could not be used cause of "defaultIfEmpty"
                        view.finish();
                    }
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    @Override
    public void startPresenting(PBPost post) {
        // A null post closes the screen instead of building an empty UI.
        if (post == null) {
            view.finish();
            return;
        }

        this.post = post;
        boolean isTwitterEnabled = post.isTwitter();
        boolean isLinkedinEnabled = post.isLinkedin();
        // Facebook is offered only for editable posts that also carry the Facebook flag.
        boolean isFacebookEnabled = post.isEditable() && post.isFacebook();
        boolean isInstagramEnabled = false;
        boolean isNativeSharingEnabled = false;
        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        if (configInfo != null) {
            FeatureToggles featureToggles = configInfo.getFeatureToggles();
            NativeShareSettings nativeShareSettings = configInfo.getNativeShareSettings();
            // Native sharing needs the feature toggle and non-null NativeShareSettings; the
            // short-circuit in the next line keeps the instagram flag from being read when the
            // settings are null.
            isNativeSharingEnabled = featureToggles != null
                    && featureToggles.isNativeSharingEnabled()
                    && nativeShareSettings != null;
            isInstagramEnabled = isNativeSharingEnabled && nativeShareSettings.instagram;
        }

        // Non-photo posts preview the thumbnail, and photo posts use the medium size plus image
        // properties; without a media image the preview image stays an empty string.
        String image = "";
        ImageProperties imageProperties = null;
        if (post.getMediaImage() != null) {
            image = post.getMediaImage().getThumb();
            if (post.getType() == PostType.PHOTO.getValue()) {
                image = post.getMediaImage().getMedium();
                imageProperties = post.getProperties().getImageProperties();
            }
        }

        // Preview text is the content with URLs removed, falling back to the title when nothing is
        // left, e.g. for content that is only a link.
        String description = PBViewUtils.removeUrl(post.getContent());

        if (TextUtils.isEmpty(description)) {
            description = post.getTitle();
        }

        // For a non-editable post, Twitter is dropped when personalization has Twitter on with a
        // placeholder text and there is a description.
        if (!post.isEditable() && configInfo != null) {
            PersonalizationSettings personalizationSettings = configInfo.personalizationSettings;
            if (personalizationSettings != null
                    && !TextUtils.isEmpty(description)
                    && personalizationSettings.twitterEnabled
                    && !TextUtils.isEmpty(personalizationSettings.placeholderTextTwitter)) {
                isTwitterEnabled = false;
            }
        }

        // The URL found in the content is the default; URL-type posts with a non-empty attachment
        // URL use that instead.
        link = PBViewUtils.extractUrl(post.getContent());
        if (post.getPostAttachment() != null
                && post.getPostAttachment().getAttachment() != null
                && PostType.URL.getValue() == post.getType()) {
            String url = post.getPostAttachment().getAttachment().getUrl();
            if (!TextUtils.isEmpty(url)) {
                link = url;
            }
        }

        // Local snippet; for non-photo posts it is kept when the server snippet fails or has no
        // title.
        PostSnippet postSnippet = new PostSnippet(
                description.trim(),
                image,
                post.getTitle(),
                link);

        postSnippet.editable = post.isEditable();
        postSnippet.imageProperties = imageProperties;

        // Networks are added in this order: Twitter, LinkedIn, Facebook, Instagram, native share.
        List<Integer> networks = new ArrayList<>();

        if (isTwitterEnabled) {
            networks.add(ShareNetwork.TWITTER);
        }

        if (isLinkedinEnabled) {
            networks.add(ShareNetwork.LINKEDIN);
        }

        if (isFacebookEnabled) {
            networks.add(ShareNetwork.FACEBOOK);
        }

        if (isInstagramEnabled) {
            networks.add(ShareNetwork.INSTAGRAM);
        }

        if (isNativeSharingEnabled && post.isEditable()) {
            networks.add(ShareNetwork.NATIVE);
        }

        // Photo posts show the local snippet at once, while other types wait for fetchSnippet;
        // both paths then draw indicators and start refreshPost.
        if (post.getType() == PostType.PHOTO.getValue()) {
            postSnippet.isPhoto = true;
            view.initUi(postSnippet, networks);
            implIndicators();
            refreshPost();
        } else {
            fetchSnippet(postSnippet, networks, image);
        }
    }

    /**
     * Shows the per-network share counts, then marks each network that has at least one deferred
     * entry; with no deferred list only the counts are shown.
     */
    private void implIndicators() {
        view.showIndicators(post.getFaceBookShares(), post.getTwitterShares(), post.getLinkedInShares());

        if (post.getPostDeferred() == null) {
            return;
        }

        boolean isQueuedToFB = false;
        boolean isQueuedToTW = false;
        boolean isQueuedToLI = false;

        // E.g. deferred entries for Facebook and Twitter give (true, true, false); repeated
        // entries for a network set the same flag again, and other networks are ignored.
        for (PostDeferred postDeferred : post.getPostDeferred()) {
            if (postDeferred.getNetwork() == ShareNetwork.FACEBOOK) {
                isQueuedToFB = true;
            }

            if (postDeferred.getNetwork() == ShareNetwork.TWITTER) {
                isQueuedToTW = true;
            }

            if (postDeferred.getNetwork() == ShareNetwork.LINKEDIN) {
                isQueuedToLI = true;
            }
        }

        view.showQueueIndicators(isQueuedToFB, isQueuedToTW, isQueuedToLI);
    }

    /**
     * Asks the server for a snippet; a response with a title replaces the local one but keeps the
     * local description and the post's editable flag.
     */
    private void fetchSnippet(PostSnippet postSnippet, List<Integer> networks, String image) {
        Disposable disposable = postsRepository.getSnippet(post.getId())
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                .subscribe(
                        snippetResponse -> {
                            PostSnippet baseSnippet = postSnippet;
                            PostSnippet postSnippetResponse = snippetResponse.getSnippet();
                            if (!TextUtils.isEmpty(postSnippetResponse.title)) {
                                // do not rely on response and set post.editable
                                postSnippetResponse.editable = post.isEditable();
                                // keep description
                                postSnippetResponse.description = baseSnippet.description;
                                // make new object as a base
                                baseSnippet = postSnippetResponse;
                            }

                            // Whichever snippet won falls back to the thumbnail or medium image
                            // chosen in startPresenting when its own image is empty.
                            if (TextUtils.isEmpty(baseSnippet.image)) {
                                baseSnippet.image = image;
                            }

                            view.initUi(baseSnippet, networks);
                            implIndicators();
                            refreshPost();
                        }, e -> {
                            // On failure the local snippet is shown, so the screen still opens
                            // with its networks and indicators.
                            Timber.e(e);
                            view.initUi(postSnippet, networks);
                            implIndicators();
                            refreshPost();
                        }
                );

        compositeDisposable.add(disposable);
    }

    @Override
    public void sharePost(@ShareNetwork int networkId, String content) {
        // Stored so the intent flow and any NetworkLinkEvent retry read the same text.
        this.shareContent = content;

        // Instagram and native go straight to the intent flow; all other networks post through the
        // API first.
        if (networkId == ShareNetwork.INSTAGRAM || networkId == ShareNetwork.NATIVE) {
            sharePostViaIntent(networkId);
            // Registers the listener that logs and verifies the share once an ExternalShareEvent
            // arrives.
            subscribeToShareEvents();
            PBHelper.logEvent(PBApplication.getContext(), TrackEvent.NATIVE_SHARE_STARTED, null);
        } else {
            sharePostToNetwork(networkId);
        }
    }

    /**
     * Fetches the post from the server; a non-null post replaces the field, and indicators are
     * redrawn whenever a response is present, even without a post.
     */
    private void refreshPost() {
        Disposable disposable = postsRepository.findRemotePostById(post.getId())
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(
                        optionalResponse -> {
                            if (!optionalResponse.isEmpty()) {
                                PostResponse response = optionalResponse.get();
                                if (response.getPost() != null) {
                                    post = response.getPost();
                                }

                                implIndicators();
                            }
                        }, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void sharePostToNetwork(@ShareNetwork int networkId) {
        Properties properties = new Properties();
        properties.putValue("share_network", PBHelper.getNetworkName(networkId));
        properties.putValue("share_method", "instant");

        // Text is the user text plus a space and the link when both exist, else whichever one
        // exists; e.g. "Hi" with link L gives "Hi L", and no text gives just L.
        String textToShare = "";
        if (!TextUtils.isEmpty(shareContent)) {
            textToShare = shareContent;
            if (!TextUtils.isEmpty(link)) {
                textToShare += " " + link;
            }
        } else {
            textToShare = link;
        }

        // A blank result becomes a single space, so an editable post never sends empty text.
        if (TextUtils.isEmpty(textToShare)) {
            textToShare = " ";
        }

        // Non-editable posts send null content, so the user's text goes out only for editable
        // posts.
        String content = post.isEditable() ? textToShare : null;

        SharePostBody body = new SharePostBody(content, isPhoto());

        Disposable disposable = postsRepository.sharePost(networkId, post.getId(), body)
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(subscription -> view.showProgressIndicator())
                .subscribe(
                        optionalResponse -> {
                            view.hideProgressIndicator();

                            // An empty response gets the same default error as a thrown failure.
                            if (optionalResponse.isEmpty()) {
                                view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                                return;
                            }

                            SocialNetworkLinkResponse linkResponse = optionalResponse.get();
                            // Checked in order: codes 470 and 667, then a returned URL, which
                            // opens a web view and arms a retry of this instant share, then
                            // Facebook, which moves on to the intent flow; any other case counts
                            // as shared.
                            if (linkResponse.error == 470) {
                                view.showSnackBar(R.string.pb_error_please_rephrase, SnackbarType.ERROR);
                            } else if (linkResponse.error == 667) {
                                view.showSnackBar(R.string.pb_error_sharing_disabled, SnackbarType.ERROR);
                            } else if (linkResponse.url != null) {

                                subscribeToNetworkLinkEvents(true);
                                view.launchWebView(linkResponse.url);
                            } else if (networkId == ShareNetwork.FACEBOOK) {
                                sharePostViaIntent(networkId);
                                subscribeToShareEvents();
                            } else {
                                PBHelper.logEvent(PBApplication.getContext(), TrackEvent.SHARE_COMPLETED, properties);

                                view.showSuccess(true);
                            }
                        }, throwable -> {
                            Timber.d(throwable);
                            view.hideProgressIndicator();
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        }
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Requests a share intent for the text, then hands it to the device as a Facebook link or
     * photo share, an image share for networks with media, or a plain native share.
     */
    private void sharePostViaIntent(@ShareNetwork int networkId) {
        Properties properties = new Properties();
        properties.putValue("share_network", PBHelper.getNetworkName(networkId));
        properties.putValue("share_method", "instant");

        String textToShare = "";
        if (!TextUtils.isEmpty(shareContent)) {
            textToShare = shareContent;
            if (!TextUtils.isEmpty(link)) {
                textToShare += " " + link;
            }
        } else {
            textToShare = link;
        }

        // Built the same way as in sharePostToNetwork but without the single-space fallback, so it
        // may be empty.
        ShareIntentBody shareIntentBody = new ShareIntentBody(post.getId(), networkId, textToShare);
        // Local text kept for the lambda; used as the shared content when no successful response
        // supplies its own.
        String defaultText = textToShare;

        Disposable disposable = postsRepository.getShareIntent(shareIntentBody)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showProgressIndicator())
                .subscribe(
                        optionalResponse -> {
                            view.hideProgressIndicator();

                            // A missing response counts as error 0, so the flow still reaches the
                            // local fallbacks below.
                            PostShareIntent shareIntentResponse = optionalResponse.isEmpty() ? null : optionalResponse.get();

                            int error = shareIntentResponse != null ? shareIntentResponse.getError() : 0;

                            // Both codes end the flow here with the sharing-disabled message.
                            if (error == 667 || error == 201) {
                                view.showSnackBar(R.string.pb_error_sharing_disabled, SnackbarType.ERROR);
                                return;
                            }

                            String content = defaultText;

                            int id = -1;

                            // A successful response supplies the content and intent id; otherwise
                            // id stays -1 and the local text is kept.
                            if (!optionalResponse.isEmpty() && shareIntentResponse.success) {
                                shareIntentResponse = optionalResponse.get();
                                content = shareIntentResponse.getContent();
                                id = shareIntentResponse.getId();
                                // Facebook photo posts download the returned media, and Facebook
                                // link posts share the first URL in the returned content or the
                                // post link when none is found; the Facebook branch always returns
                                // here.
                                if (networkId == ShareNetwork.FACEBOOK) {
                                    if (isPhoto()) {
                                        downloadAndShareImage(content, shareIntentResponse.getMedia(), id, networkId);
                                    } else {
                                        String sharingText = PBHelper.extractUrl(content);
                                        if (TextUtils.isEmpty(sharingText)) {
                                            sharingText = link;
                                        }

                                        // Facebook gets the user's own text rather than the server
                                        // content, next to the chosen URL.
                                        view.shareToFacebook(this.shareContent, sharingText, id);
                                    }

                                    return;
                                } else if (!TextUtils.isEmpty(shareIntentResponse.getMedia())) {
                                    downloadAndShareImage(content, shareIntentResponse.getMedia(), id, networkId);
                                    return;
                                }
                            } else {
                                // Without a successful response, Facebook shares the user text and
                                // post link with id -1, and other networks download the post's
                                // original image when it has one.
                                if (networkId == ShareNetwork.FACEBOOK) {
                                    view.shareToFacebook(this.shareContent, link, id);
                                    return;
                                } else {
                                    MediaImage mediaImage = post.getMediaImage();
                                    if (mediaImage != null && !TextUtils.isEmpty(mediaImage.getOriginal())) {
                                        downloadAndShareImage(content, mediaImage.getOriginal(), id, networkId);
                                        return;
                                    }
                                }
                            }

                            // Reached only when no Facebook or image path applied; the text is
                            // shared natively and share_method is cleared before logging.
                            view.shareNative(content, id);
                            properties.putValue("share_method", null);
                            PBHelper.logEvent(PBApplication.getContext(), TrackEvent.NATIVE_SHARE, properties);
                        },
                        throwable -> {
                            Timber.e(throwable);
                            view.hideProgressIndicator();
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        });

        compositeDisposable.add(disposable);
    }

    /**
     * Downloads the image, clips the text, then shares by network; a null file or a failed
     * download falls back to a text-only native share.
     */
    private void downloadAndShareImage(String textToShare, String url, int id, int networkId) {
        Context context = PBApplication.getContext();
        String[] parsedStrings = url.split("/");
        // Full URLs use their last path segment as the file name, while relative paths are used
        // whole and appended to the environment's media base; e.g. "a/b.jpg" keeps that name and
        // is fetched from base + "/a/b.jpg".
        String imageName = url.startsWith("http") ? parsedStrings[parsedStrings.length - 1] : url;

        Properties properties = new Properties();
        properties.putValue("share_network", PBHelper.getNetworkName(networkId));
        properties.putValue("share_method", "native");

        String full_download_url = url.startsWith("http") ? url
                : EnvironmentHelper.getAwsMediaOriginal(pbPreferences.getEnvironmentUrl()) + "/" + url;
        String finalImageName = imageName;

        Disposable disposable = RxFile.createFileFromUrl(context, full_download_url)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showProgressIndicator())
                .subscribe(
                        file -> {
                            view.hideProgressIndicator();

                            if (file != null) {
                                // The text is clipped for every network before sharing, since
                                // shareToInstagram receives only the file URI and id.
                                PBClipboard.getInstance(context).clipInternal(textToShare);

                                if (ShareNetwork.FACEBOOK == networkId) {
                                    // The bitmap is read from the memory cache under the download
                                    // URL; if it is not cached, nothing is shared or logged.
                                    Bitmap image = BitMapCache.getInstance().getBitmapFromMemCache(full_download_url);
                                    if (image != null) {
                                        view.shareToFacebook(textToShare, image, id);
                                        properties.putValue("share_method", null);
                                        PBHelper.logEvent(context, TrackEvent.NATIVE_SHARE, properties);
                                    }
                                    return;
                                } else if (ShareNetwork.INSTAGRAM == networkId) {
                                    // Instagram gets a URI for the file under the image name
                                    // worked out above, and its log keeps share_method as native.
                                    view.shareToInstagram(RxFile.getInstagramFileUri(context, file, finalImageName), id);
                                    PBHelper.logEvent(context, TrackEvent.NATIVE_SHARE, properties);
                                    return;
                                } else {
                                    view.shareNative(textToShare, id);
                                }
                            } else {
                                view.shareNative(textToShare, id);
                            }

                            // Other networks and the null-file case log with share_method cleared.
                            properties.putValue("share_method", null);
                            PBHelper.logEvent(context, TrackEvent.NATIVE_SHARE, properties);
                        },
                        throwable -> {
                            // A failed download still opens a text-only native share so the user
                            // can finish.
                            view.hideProgressIndicator();
                            Timber.e(throwable);
                            view.shareNative(textToShare, id);
                            properties.putValue("share_method", null);
                            PBHelper.logEvent(context, TrackEvent.NATIVE_SHARE, properties);
                        });

        compositeDisposable.add(disposable);
    }

    @Override
    public void queuePost(@ShareNetwork int networkId, String content) {
        // Null text becomes a single space and is stored in shareContent for any NetworkLinkEvent
        // retry.
        if (content == null) {
            content = " ";
        }
        shareContent = content;

        Properties properties = new Properties();
        properties.putValue("share_network", PBHelper.getNetworkName(networkId));
        properties.putValue("share_method", "queue");

        PostQueueBody body = new PostQueueBody(networkId, post.getId(), isPhoto(), content, link);
        Disposable disposable = postsRepository.queuePost(post, body)
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(subscription -> view.showProgressIndicator())
                .subscribe(
                        optionalResponse -> {
                            view.hideProgressIndicator();

                            if (optionalResponse.isEmpty()) {
                                view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                                return;
                            }

                            QueuePostResponse response = optionalResponse.get();

                            // Error 0 is the only success; otherwise a returned URL wins over
                            // every error code, opening a web view and arming a queue retry.
                            if (response.error == 0) {
                                PBHelper.logEvent(PBApplication.getContext(), TrackEvent.SHARE_COMPLETED, properties);

                                view.showSuccess(true);

                                return;
                            }

                            if (response.url != null) {
                                subscribeToNetworkLinkEvents(false);
                                view.launchWebView(response.url);
                            } else if (response.error == 417) {
                                view.showSnackBar(R.string.pb_settings_scheduling_desc, SnackbarType.ERROR);
                            } else if (response.error == 655) {
                                view.showSnackBar(R.string.pb_settings_queue_expired, SnackbarType.ERROR);
                            } else if (response.error == 658) {
                                view.showSnackBar(R.string.pb_error_already_queued, SnackbarType.ERROR);
                            } else if (response.error == 667) {
                                view.showSnackBar(R.string.pb_error_sharing_disabled, SnackbarType.ERROR);
                            } else {
                                view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                            }
                        },
                        throwable -> {
                            view.hideProgressIndicator();
                            Timber.d(throwable);
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        }
                );

        compositeDisposable.add(disposable);
    }

    @Override
    public void manualQueuePost(@ShareNetwork int networkId, String content) {
        // No request is made here; the view gets the post, network and text.
        view.showManualQueue(post, networkId, content);
    }

    @Override
    public boolean checkContent() {
        return post.isEditable();
    }

    /**
     * Runs only with the compliance toggle on. Text is debounced for one second, consecutive equal
     * values are skipped, and switchMap drops a pending validation when newer text arrives, so
     * only the latest text's verdict reaches the view.
     */
    private void subscribeForCompliance(Observable<ContentSubject> observable) {
        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        if (configInfo == null
                || configInfo.getFeatureToggles() == null
                || !configInfo.getFeatureToggles().isComplianceEnabled()) {
            return;
        }

        Disposable disposable = observable.debounce(1, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .switchMap(contentSubject -> postsRepository.validateCompliance(contentSubject.network, post.getId(), contentSubject.content))
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(complianceResponse -> view.showOrHideViolation(complianceResponse.compliance, complianceResponse.network),
                        e -> {
                            // An error ends the chain, so it is rebuilt on the same observable
                            // along with a fresh bus listener; the rebuild checks the toggle
                            // again.
                            Timber.e(e);
                            subscribeForCompliance(observable);
                            subscribeToComplianceCheckEvents();
                        });

        compositeDisposable.add(disposable);
    }

    /**
     * True for a photo-type attachment, or when there is no link but the media image has a medium
     * URL; e.g. a linkless post with a medium image counts as a photo without any attachment.
     */
    private boolean isPhoto() {
        return (post.getPostAttachment() != null && PostType.PHOTO.equals(post.getPostAttachment().getType())
                || (TextUtils.isEmpty(link) && post.getMediaImage() != null && post.getMediaImage().getMedium() != null));
    }

    private void subscribeToNetworkLinkEvents(boolean isInstantShare) {
        // This subscription is neither stored nor disposed; every call adds a listener that stays
        // on the bus. Only Twitter, Facebook and LinkedIn are retried.
        RxBus.getInstance().toObservable(NetworkLinkEvent.class).subscribe(
                networkLinkEvent -> {
                    int networkId = networkLinkEvent.getNetworkId();
                    if (networkId == ShareNetwork.TWITTER
                            || networkId == ShareNetwork.FACEBOOK
                            || networkId == ShareNetwork.LINKEDIN) {
                        // The flag fixed when the web view opened decides whether the event
                        // repeats an instant share or a queue with the stored text.
                        if (isInstantShare) {
                            sharePostToNetwork(networkId);
                        } else {
                            queuePost(networkId, shareContent);
                        }
                    } else {
                        Timber.e("No network with id: %s", networkId);
                    }
                }, Timber::e
        );
    }

    /**
     * Each ExternalShareEvent logs a completed native share and calls verifyShareIntent with its
     * network and intent id; the result is only logged on error.
     */
    private void subscribeToShareEvents() {
        RxBus.getInstance().toObservable(ExternalShareEvent.class).subscribe(
                event -> {
                    Properties properties = new Properties();
                    properties.putValue("share_network", PBHelper.getNetworkName(event.networkId));
                    properties.putValue("share_method", "native");
                    PBHelper.logEvent(PBApplication.getContext(), TrackEvent.SHARE_COMPLETED, properties);

                    Disposable disposable = postsRepository.verifyShareIntent(event.networkId, event.shareIntentId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                    }, Timber::e);
                    compositeDisposable.add(disposable);
                }, Timber::e
        );
    }

    /**
     * Empty text re-enables sharing with no server check, while other text goes into
     * contentSubject for the debounced compliance check.
     */
    private void subscribeToComplianceCheckEvents() {
        Disposable disposable = RxBus.getInstance().toObservable(ComplianceCheckEvent.class).subscribe(
                event -> {
                    if (TextUtils.isEmpty(event.content)) {
                        view.enableShare(true);
                    } else {
                        contentSubject.onNext(new ContentSubject(event.content, event.network));
                    }
                }, Timber::e
        );

        compositeDisposable.add(disposable);
    }
}
