/*
 * Drives the screen where a manager creates or edits a post, keeping one ManagerPost in step with
 * the view and then saving it. A startPresenting overload fills the view, either from a suggested
 * ResultPost or from an existing ManagerPost. The view's edit callbacks write into the shared post
 * field and echo the values back to the view. Categories, groups and dates are stored on the post
 * as ids or formatted strings and shown as text. Suggested images, article text, categories,
 * featured stats, upload and save all run on RxJava chains held in one CompositeDisposable, and
 * saveClicked does nothing until an overload taking a post has set that field.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.reflect.TypeToken;
import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.constants.EnvironmentHelper;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.sdk.models.Integrations;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.PostMedia;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.sdk.models.UserGroup;
import com.bravimex.bravimex.sdk.models.config.BrandedSettings;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.config.ContentSettings;
import com.bravimex.bravimex.sdk.models.config.FeaturedPostsSettings;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBDateHelper;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CreatePostPresenter implements CreatePostContract.Presenter {

    /**
     * Request codes passed to the date picker and handed back to dateSaved, so it knows which
     * calendar the picked day belongs to.
     */
    private static final int TYPE_START = 1;
    private static final int TYPE_EXPIRATION = 2;
    /**
     * Limits that validatePost compares against the content with its URL removed.
     */
    private static final int MAX_WEIGHTED_TWEET_LENGTH = 280;
    private static final int MAX_WEIGHTED_LINKEDIN_LENGTH = 1300;

    private final CreatePostContract.View view;
    private final PBPostsRepository postsRepository;
    private final PBPreferences pbPreferences;
    private final BraviMexCache pbCache;
    /**
     * Holds every subscription started here so that clearSubscriptions can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The post being edited, null until startPresenting(ResultPost) or
     * startPresenting(ManagerPost) runs; the view callbacks check for null before writing to it.
     */
    private ManagerPost post;
    private FeaturedPostsSettings featuredPostsSettings;
    private ContentSettings contentSettings;
    /**
     * Working calendars for the date picker. They start at the current time, and dateSaved
     * replaces only year, month and day, so the time of day carries over.
     */
    private Calendar postStart = Calendar.getInstance();
    private Calendar postExpiration = Calendar.getInstance();

    @Inject
    public CreatePostPresenter(CreatePostContract.View view, PBPostsRepository postsRepository, PBPreferences pbPreferences, BraviMexCache pbCache) {
        this.view = view;
        this.postsRepository = postsRepository;
        this.pbPreferences = pbPreferences;
        this.pbCache = pbCache;

        // With no loaded config, default-constructed settings are used, so the later reads of
        // maxNumber and allowPostsWithoutNetworks have an object to read.
        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        if (configInfo != null) {
            this.featuredPostsSettings = configInfo.featuredPostsSettings;
            this.contentSettings = configInfo.contentSettings;
        } else {
            this.featuredPostsSettings = new FeaturedPostsSettings();
            this.contentSettings = new ContentSettings();
        }

    }

    @Override
    public void startPresenting() {
        view.initUi();
    }

    /**
     * Shows progress while the candidate images for a URL load, then passes them to the view
     * together with selectedMedia. Progress is hidden on success and on termination, and errors
     * are only logged.
     */
    private void fetchImages(String url, String selectedMedia) {
        Disposable disposable = postsRepository.getSuggestedImages(url)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showFetchingImageProgress(true))
                .doOnTerminate(() -> view.showFetchingImageProgress(false))
                .subscribe(response -> {
                    view.showFetchingImageProgress(false);
                    view.loadSuggestedImages(response, selectedMedia);
                },
                        Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Writes the extracted article text and title into the post and mirrors both to the view,
     * replacing any title typed before. Errors are only logged.
     */
    private void fetchHtmlContent(String url) {
        Disposable disposable = postsRepository.getArticleContent(url)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showArticleLoadingProgress(true))
                .doOnTerminate(() -> view.showArticleLoadingProgress(false))
                .subscribe(article -> {
                            post.additionalContent = article.content;
                            post.title = article.title;

                            view.setArticleContent(article.content);
                            view.setTitle(article.title);
                        },
                        Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void clearSubscriptions() {
        // clear disposes the held subscriptions but leaves the container usable, so later fetches
        // can still be added to it.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void resubscribeIfNeeded() {
        // Only the featured-post stats are fetched again; other requests cancelled by
        // clearSubscriptions are not restarted.
        fetchStats();
    }

    @Override
    public void startPresenting(ResultPost resultPost) {
        view.initUi();

        BrandedSettings brandedSettings = pbCache.getBrandSettings();
        // The geo link option appears only when brand settings are cached and enable it.
        boolean showGeoLink = brandedSettings != null ? brandedSettings.showGeolinkOption : false;
        view.showGeoLink(showGeoLink);

        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        Integrations integrations = PBClientData.getInstance().getIntegrations();
        // Comments and reactions each need the general interactions toggle as well as their own
        // toggle, and Slack also needs integrations to be loaded.
        boolean isCommentsEnabled = configInfo.getFeatureToggles().isPostInteractionsEnabled() &&
                configInfo.getFeatureToggles().isPostCommentsEnabled();

        boolean isReactionsEnabled = configInfo.getFeatureToggles().isPostInteractionsEnabled() &&
                configInfo.getFeatureToggles().isPostReactionsEnabled();

        boolean isSlackIntegrationEnabled = configInfo.getFeatureToggles().isSlackIntegrationEnabled() && integrations != null;

        view.showUserActions(isCommentsEnabled, isReactionsEnabled, isSlackIntegrationEnabled);

        if (resultPost.getId() > 0) {
            post = new ManagerPost(resultPost.getId());
            post.title = resultPost.getTitle();
            post.content = resultPost.getContent();
            post.additionalContent = resultPost.getAdditionalContent();
            post.groups = resultPost.getGroups();

            view.setTitle(resultPost.getTitle());
            view.setContent(resultPost.getContent());
            view.setArticleContent(resultPost.getAdditionalContent());

            // With a URL, images come from that page with the suggestion's image marked as
            // selected, and article text is fetched only when the suggestion carries none. Without
            // a URL, the suggestion's image alone is offered.
            if (!TextUtils.isEmpty(resultPost.getUrl())) {
                fetchImages(resultPost.getUrl(), resultPost.getImage());

                if (TextUtils.isEmpty(resultPost.getAdditionalContent())) {
                    fetchHtmlContent(resultPost.getUrl());
                }
            } else if (!TextUtils.isEmpty(resultPost.getImage())) {
                view.loadSuggestedImages(Collections.singletonList(resultPost.getImage()), resultPost.getImage());
            }
        } else {
            post = new ManagerPost();
        }

        // Runs for both branches; a new post from a suggestion allows all three networks.
        view.applyToggles(post);
        updateCategories(post.categories);
        updateGroups(post.groups);
        view.canShareToNetworks(true, true, true);

        // Editable comes from the content setting when present, comments and reactions start on,
        // and the Slack push flag uses the integration default.
        view.userActions(this.contentSettings != null ? this.contentSettings.isPostEditableDefaultState : false, true, true, configInfo.integrationSettings.slackIntegration.pushOnPostCreateDefault);
    }

    @Override
    public void startPresenting(ManagerPost post) {
        this.post = post;

        view.initUi();

        BrandedSettings brandedSettings = pbCache.getBrandSettings();
        boolean showGeoLink = brandedSettings != null ? brandedSettings.showGeolinkOption : false;
        view.showGeoLink(showGeoLink);

        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        Integrations integrations = PBClientData.getInstance().getIntegrations();
        // Same toggle rules as the ResultPost overload.
        boolean isCommentsEnabled = configInfo.getFeatureToggles().isPostInteractionsEnabled() &&
                configInfo.getFeatureToggles().isPostCommentsEnabled();

        boolean isReactionsEnabled = configInfo.getFeatureToggles().isPostInteractionsEnabled() &&
                configInfo.getFeatureToggles().isPostReactionsEnabled();

        boolean isSlackIntegrationEnabled = configInfo.getFeatureToggles().isSlackIntegrationEnabled() && integrations != null;

        view.showUserActions(isCommentsEnabled, isReactionsEnabled, isSlackIntegrationEnabled);

        view.setTitle(post.title);
        view.setContent(post.content);
        view.setArticleContent(post.additionalContent);

        // The media name is prefixed with the environment's media base URL. When the post has no
        // media this string stays empty, so the else branch below is skipped.
        String suggestedMedia = TextUtils.isEmpty(post.media) ? "" : EnvironmentHelper.getAwsMediaOriginal(pbPreferences.getEnvironmentUrl()) + "/" + post.media;
        view.applyToggles(this.post);

        // Images are fetched for the first link in the content with the stored media marked as
        // selected; with no link, only the stored media is offered.
        String articleUrl = PBViewUtils.extractUrl(post.content);
        if (!TextUtils.isEmpty(articleUrl)) {
            fetchImages(articleUrl, suggestedMedia);
        } else if (!TextUtils.isEmpty(suggestedMedia)) {
            view.loadSuggestedImages(Collections.singletonList(suggestedMedia), suggestedMedia);
        }

        //share to network
        view.canShareToNetworks(post.twitter, post.facebook, post.linkedIn);

        // When editing, the Slack push flag is passed as false.
        view.userActions(post.editable, post.isCommentsEnabled, post.isReactionsEnabled, false);

        updateCategories(post.categories);
        updateGroups(post.groups);

        // These locals hide the Calendar fields of the same names and hold the post's raw server
        // date strings.
        String postStart = post.start;
        String postExpiration = post.expiration;

        // Server dates are parsed as yyyy-MM-dd'T'HH:mm:ss into the working calendar so the picker
        // opens on them. The post field is then rewritten through formatPostExpirationApi.
        if (!TextUtils.isEmpty(postStart)) {
            view.setStartDate(PBDateHelper.formatPostExpiration(postStart));

            this.postStart = PBDateHelper.parseDateString(postStart, "yyyy-MM-dd'T'HH:mm:ss");
            this.post.start = PBDateHelper.formatPostExpirationApi(this.postStart.getTime());
        }

        if (!TextUtils.isEmpty(postExpiration)) {
            view.setExpirationDate(PBDateHelper.formatPostExpiration(postExpiration));

            this.postExpiration = PBDateHelper.parseDateString(postExpiration, "yyyy-MM-dd'T'HH:mm:ss");
            this.post.expiration = PBDateHelper.formatPostExpirationApi(this.postExpiration.getTime());
        }
    }

    /**
     * Maps category ids to names from the repository's list and shows them comma separated, in the
     * order of categoryIds; ids with no matching category are dropped. For example, ids [3, 1]
     * with 3 named Sports and 1 named News give "Sports, News" once the brackets from
     * List.toString are stripped. A bracket inside a name is removed too.
     */
    private void updateCategories(List<Integer> categoryIds) {
        Disposable categoriesDisposable = postsRepository.getCategories(false)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(categories -> {
                    List<String> listToShow = new ArrayList<>();
                    for (Integer id : categoryIds) {
                        for (Category category : categories) {
                            if (category.id == id) {
                                listToShow.add(category.name);
                                break;
                            }
                        }
                    }
                    view.setCategories(listToShow.toString().replaceAll("]", "").replaceAll("\\[", ""));
                }, Timber::e);
        compositeDisposable.add(categoriesDisposable);
    }

    /**
     * Same id-to-name mapping for groups, but the names are read at once from the cached user
     * groups rather than from a request.
     */
    private void updateGroups(List<Integer> groups) {
        List<String> listToShow = new ArrayList<>();
        for (Integer id : groups) {
            for (UserGroup ug : pbCache.getGroups()) {
                if (ug.getGroup().getId() == id) {
                    listToShow.add(ug.getGroup().getName());
                    break;
                }
            }
        }
        view.setGroups(listToShow.toString().replaceAll("]", "").replaceAll("\\[", ""));
    }

    /**
     * Shows the remaining featured slots as the configured maximum minus the count already
     * featured. For example, maxNumber 5 with 2 featured shows 3 of 5.
     */
    private void fetchStats() {
        Disposable disposable = postsRepository.getPostFeaturedStats()
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(response -> {
                            int allowed = this.featuredPostsSettings.maxNumber;
                            view.setFeaturedPostsStats(allowed - response.featuredPosts, allowed);
                        },
                        Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void titleUpdated(String title) {
        // Title edits before a post exists only reach the view.
        if (post != null) {
            post.title = title;
        }

        view.setTitle(title);
    }

    @Override
    public void contentUpdated(String content) {
        if (post != null) {
            post.content = content;

            // Content was just assigned, so this passes when the new text is empty or no media is
            // set yet. Each edit containing a valid web URL starts both the image and the article
            // fetch again.
            boolean shouldFetchSuggestions = TextUtils.isEmpty(post.content) || TextUtils.isEmpty(post.media);
            if (shouldFetchSuggestions) {
                String url = PBHelper.extractUrl(content);
                boolean isValidUrl = !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();

                if (isValidUrl) {
                    fetchImages(url, "");
                    fetchHtmlContent(url);
                }
            }
        }

        view.setContent(content);
    }

    @Override
    public void articleContentUpdated(String text) {
        view.setArticleContent(text);
        if (post != null) {
            post.additionalContent = text;
        }
    }

    @Override
    public void categoriesClicked() {
        if (post != null) {
            view.showCategoriesChooser(post.categories);
        }
    }

    @Override
    public void groupsClicked() {
        if (post != null) {
            view.showGroupsChooser(post.groups);
        }
    }

    /**
     * The chooser returns its selection as a JSON list of Category; only the ids are kept on the
     * post, and the label is rebuilt from them.
     */
    @Override
    public void categoriesUpdated(String result) {

        Type listType = new TypeToken<List<Category>>() {
        }.getType();
        List<Category> categories = PBHelper.getGson().fromJson(result, listType);

        List<Integer> ids = new ArrayList<>();
        for (Category category : categories) {
            ids.add(category.id);
        }
        if (post != null) {
            post.categories = ids;
        }

        updateCategories(ids);
    }

    /**
     * Same as categoriesUpdated, with each id taken from the nested group of a UserGroup.
     */
    @Override
    public void groupsUpdated(String result) {

        Type listType = new TypeToken<List<UserGroup>>() {
        }.getType();
        List<UserGroup> userGroups = PBHelper.getGson().fromJson(result, listType);

        List<Integer> ids = new ArrayList<>();
        for (UserGroup group : userGroups) {
            ids.add(group.getGroup().getId());
        }
        if (post != null) {
            post.groups = ids;
        }

        updateGroups(ids);
    }

    @Override
    public void postPublishClicked() {
        // Opens the picker on the current start calendar; the chosen day comes back to dateSaved
        // with TYPE_START.
        view.showDatePicker(postStart, TYPE_START);
    }

    @Override
    public void postExpirationClicked() {
        view.showDatePicker(postExpiration, TYPE_EXPIRATION);
    }

    @Override
    public void dateSaved(int year, int month, int day, int type) {
        switch (type) {
            case TYPE_START: {
                postStart.set(Calendar.YEAR, year);
                postStart.set(Calendar.MONTH, month);
                postStart.set(Calendar.DAY_OF_MONTH, day);

                view.setStartDate(PBDateHelper.getPostQueueDate(postStart.getTime()));

                if (post != null) {
                    post.start = PBDateHelper.formatPostExpiration(postStart.getTime());
                }
                break;
            }
            case TYPE_EXPIRATION: {
                postExpiration.set(Calendar.YEAR, year);
                postExpiration.set(Calendar.MONTH, month);
                postExpiration.set(Calendar.DAY_OF_MONTH, day);

                view.setExpirationDate(PBDateHelper.getPostQueueDate(postExpiration.getTime()));

                if (post != null) {
                    post.expiration = PBDateHelper.formatPostExpiration(postExpiration.getTime());
                }
                break;
            }
        }
    }

    @Override
    public void saveClicked(Uri selectedImageUri) {
        // Nothing is sent without a post or when validation fails, and validatePost shows its own
        // warning in that case.
        if (post == null || !validatePost()) {
            return;
        }

        saveEditPost(selectedImageUri);
    }

    /**
     * Checks run in order and stop at the first failure, showing one warning: the network length
     * limits, title, content, categories, groups, then at least one network unless posts without
     * networks are allowed.
     */
    private boolean validatePost() {
        String articleUrl = PBViewUtils.extractUrl(post.content);
        // a link in the content takes 24 characters of the allowed length
        if (post.twitter && PBViewUtils.removeUrl(post.content).length() > MAX_WEIGHTED_TWEET_LENGTH - (articleUrl.length() > 0 ? 24 : 0)) {
            view.showSnackBar(R.string.pb_error_content_length_exceeded_twitter, SnackbarType.WARNING);
            return false;
        }

        if (post.linkedIn && PBViewUtils.removeUrl(post.content).length() > MAX_WEIGHTED_LINKEDIN_LENGTH - (articleUrl.length() > 0 ? 24 : 0)) {
            view.showSnackBar(R.string.pb_error_content_length_exceeded_linkedin, SnackbarType.WARNING);
            return false;
        }

        if (TextUtils.isEmpty(post.title)) {
            view.showSnackBar(R.string.pb_error_no_title, SnackbarType.WARNING);
            return false;
        }

        if (TextUtils.isEmpty(post.content)) {
            view.showSnackBar(R.string.pb_error_no_content, SnackbarType.WARNING);
            return false;
        }

        if (post.categories == null || post.categories.isEmpty()) {
            view.showSnackBar(R.string.pb_error_no_categories, SnackbarType.WARNING);
            return false;
        }

        if (post.groups == null || post.groups.isEmpty()) {
            view.showSnackBar(R.string.pb_error_no_groups, SnackbarType.WARNING);
            return false;
        }

        if (!contentSettings.allowPostsWithoutNetworks) {
            if (!post.facebook && !post.twitter && !post.linkedIn) {
                view.showSnackBar(R.string.pb_error_no_network, SnackbarType.WARNING);
                return false;
            }
        }

        return true;
    }

    /**
     * Resolves the media before saving. With no chosen image the post keeps its current media, a
     * web URL is used as it is, and a local URI is uploaded to get the media value.
     */
    private void saveEditPost(Uri selectedImageUri) {

        Observable<PostMedia> uploadObservable;
        if (selectedImageUri == null) {
            uploadObservable = Observable.just(new PostMedia(post.media));
        } else {
            boolean isWebUrl = Patterns.WEB_URL.matcher(selectedImageUri.toString()).matches();
            if (isWebUrl) {
                uploadObservable = Observable.just(new PostMedia(selectedImageUri.toString()));
            } else {
                uploadObservable = postsRepository.uploadImage(selectedImageUri);
            }
        }

        // The media is written onto the post inside flatMap, so editPost receives the post with
        // that media set.
        Disposable disposable = uploadObservable.flatMap(postMedia -> {
                    post.media = postMedia.media;
                    return postsRepository.editPost(post);
                }
        )
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showProgressIndicator())
                .subscribe(response -> {
                            view.hideProgressIndicator();
                            // An error code of 200 means success and 403 means an invalid image. A
                            // post without an id is tracked as a new submission, otherwise as an
                            // update.
                            if (response.error == 200) {
                                TrackEvent event = post.id == null ? TrackEvent.ADMIN_POST_SUBMITTED : TrackEvent.ADMIN_POST_UPDATED;
                                PBHelper.logEvent(PBApplication.getContext(), event, null);
                                view.saveSuccess();
                            } else if (response.error == 403) {
                                view.showSnackBar(R.string.pb_error_invalid_image_file, SnackbarType.ERROR);
                            } else {
                                view.showSnackBar(R.string.pb_error_failed_save, SnackbarType.ERROR);
                            }
                        },
                        error -> {
                            // Failed uploads and failed requests end here, hide the progress
                            // indicator and show the generic save error.
                            view.hideProgressIndicator();
                            Timber.e(error);
                            view.showSnackBar(R.string.pb_error_failed_save, SnackbarType.ERROR);
                        });
        compositeDisposable.add(disposable);
    }
}
