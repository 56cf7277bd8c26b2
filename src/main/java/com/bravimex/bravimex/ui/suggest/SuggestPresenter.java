/*
 * Drives the suggest screen. It checks login, watches the typed text for a link, fetches candidate
 * images for that link, and submits the suggestion as either a JSON post or a multipart upload.
 * Image fetches run one at a time: the fetchingImages flag blocks new requests, and doOnTerminate
 * refetches if the link changed in the meantime. Both requests copy the stored token into
 * PBClientData before running and add their disposables to compositeDisposable. hasImage and the
 * two origin fields are kept between calls and used for the analytics sent after a successful
 * submit.
 */
package com.bravimex.bravimex.ui.suggest;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.models.body.SuggestPostBody;
import com.bravimex.bravimex.sdk.models.body.UrlBody;
import com.bravimex.bravimex.sdk.models.response.ErrorResponse;
import com.bravimex.bravimex.sdk.models.response.ImageListResponse;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.bravimex.bravimex.utils.constants.TrackScreen;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.segment.analytics.Properties;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import timber.log.Timber;

public class SuggestPresenter implements SuggestContract.Presenter {

    private final SuggestContract.View view;
    private PBApiService pbApiService;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PBPreferences pbPreferences;
    private String suggestUrl;
    private boolean fetchingImages;
    private boolean hasImage = false;
    /**
     * Sent as "origin" with the started event; startPresenting(String) replaces it.
     */
    private String suggestSource = "feed";
    /**
     * Sent as "origin" with the submitted event; setSuggestOrigin switches it to "extension".
     */
    private String suggestOrigin = "app";

    @SuppressWarnings("WeakerAccess")
    @Inject
    SuggestPresenter(SuggestContract.View view, PBPreferences pbPreferences) {
        this.view = view;
        this.pbPreferences = pbPreferences;
        pbApiService = PBRestClient.createService(
                PBApiService.class, pbPreferences.getEnvironmentUrl());
    }

    @Override
    public void startPresenting() {
        // With no stored token, the login screen is shown and the screen is not initialised.
        if (TextUtils.isEmpty(pbPreferences.getToken())) {
            view.showLoginScreen();
        } else {
            PBHelper.logEvent(PBApplication.getContext(), TrackScreen.SUGGESTION, null);
            view.initialiseView();
        }
    }

    void setSuggestOrigin() {
        this.suggestOrigin = "extension";
    }

    @Override
    public void startPresenting(String origin) {
        this.suggestSource = origin;
        startPresenting();
    }

    @Override
    public void clearSubscriptions() {

    }

    @Override
    public void resubscribeIfNeeded() {

    }

    @Override
    public void validateSuggestText(String suggestText) {
        // Fewer than 5 characters after trimming disables submit. Example: "  hi  " trims to "hi",
        // length 2.
        if (TextUtils.isEmpty(suggestText) || suggestText.trim().length() < 5) {
            view.enableSuggestButton(false);
            suggestUrl = null;
        } else {
            view.enableSuggestButton(true);
            List<String> listOfLinks = PBHelper.findAllLinksInString(suggestText);
            if (listOfLinks.isEmpty()) {
                suggestUrl = null;
            } else {
                // Only the first link in the text is used; re-typing text around the same link
                // causes no new fetch.
                String link = listOfLinks.get(0);
                if (link.equals(suggestUrl)) {
                    return;
                }
                suggestUrl = link;
                // During a fetch, only suggestUrl is updated here; the fetch's doOnTerminate picks
                // up the newest link when it finishes.
                if (!fetchingImages) {
                    fetchImages(suggestUrl);
                }
            }
        }
    }

    /**
     * Fills PBClientData's token from preferences only when it is empty, so an existing client
     * token is kept.
     */
    private void checkExistingToken() {
        if (TextUtils.isEmpty(PBClientData.getInstance().getToken())) {
            String token = pbPreferences.getToken();
            PBClientData.getInstance().setToken(token);
        }
    }

    private void fetchImages(String url) {
        Disposable disposable = pbApiService
                .getListOfImages(new UrlBody(url))
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> {
                    checkExistingToken();
                    fetchingImages = true;
                    view.showFetchingImageProgress(true);
                })
                .doOnTerminate(() -> {
                    fetchingImages = false;
                    view.showFetchingImageProgress(false);
                    // The link may have changed while this request was running
                    String latestUrl = suggestUrl;
                    if (latestUrl != null && !url.equals(latestUrl)) {
                        fetchImages(suggestUrl);
                    }
                })
                .subscribe(response -> {
                    // Any failure, empty body or missing list still calls loadSuggestedImages with
                    // an empty list, so the view drops the old suggestions.
                    if (response.isSuccessful() && response.body() != null) {
                        ImageListResponse imageListResponse = response.body();
                        List<String> imageUrls = imageListResponse.images;
                        if (imageUrls == null || imageUrls.isEmpty()){
                            view.loadSuggestedImages(new ArrayList<>());
                        }else {
                            view.loadSuggestedImages(imageUrls);
                        }

                    } else {
                        view.loadSuggestedImages(new ArrayList<>());
                    }
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void suggestContent(String content, String url) {
        Timber.d("Suggest [ " + content + " ], [ " + url + "]");
        // The same Properties object is reused: "origin" holds suggestSource for the started
        // event, then is overwritten with suggestOrigin and joined by has_image for the submitted
        // event.
        Properties properties = new Properties();
        properties.putValue("origin", suggestSource);
        PBHelper.logEvent(PBApplication.getContext(), TrackEvent.SUGGESTION_STARTED, properties);
        Observable<Response<ErrorResponse>> observable = getObservable(content, url);

        Disposable disposable = observable
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> {
                    checkExistingToken();
                    view.showProgressIndicator();
                })
                .subscribe(response -> {
                    view.hideProgressIndicator();
                    // A non-success HTTP status and a thrown error both end in the same error
                    // snackbar.
                    if (response.isSuccessful()) {
                        properties.putValue("has_image", hasImage);
                        properties.putValue("origin", suggestOrigin);
                        PBHelper.logEvent(PBApplication.getContext(), TrackEvent.SUGGESTION_SUBMITTED, properties);
                        view.showSuccess(true);
                    } else {
                        view.showSnackBar(R.string.pb_suggest_content_error, SnackbarType.ERROR);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.hideProgressIndicator();
                    view.showSnackBar(R.string.pb_suggest_content_error, SnackbarType.ERROR);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Picks the request from the form of url. An empty url or a web URL is sent as JSON, and
     * hasImage says whether it looks like an image URL. Any other value is resolved as a content
     * URI to a file and uploaded as multipart.
     */
    private Observable<Response<ErrorResponse>> getObservable(String content, String url) {
        Observable<Response<ErrorResponse>> observable;
        if (TextUtils.isEmpty(url) || Patterns.WEB_URL.matcher(url).matches()) {
            hasImage = PBHelper.isImageUrl(url);
            observable = pbApiService.suggestPost(new SuggestPostBody(content, url));
        } else {
            // A local content uri: upload the file itself
            String filePath = PBHelper.getPath(PBApplication.getContext(), Uri.parse(url));
            if (TextUtils.isEmpty(filePath)) {
                // An unresolvable path becomes an error observable, which suggestContent's error
                // handler turns into a snackbar.
                return Observable.error(new RuntimeException(""));
            }
            File file = new File(filePath);
            if (!file.exists()) {
                // A path to a missing file still submits the text, with no url and no upload.
                return pbApiService.suggestPost(new SuggestPostBody(content, null));
            }
            RequestBody photoFileBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The file goes in the "media" part under its own file name, and the text goes as a
            // plain-text body.
            MultipartBody.Part body = MultipartBody.Part.createFormData("media", file.getName(), photoFileBody);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), content);
            hasImage = true;
            return pbApiService.suggestPost(description, body);
        }
        return observable;
    }
}
