/*
 * Turns a deep-link Uri into a navigation call on the view. With no stored token it falls back to
 * the default flow. Otherwise it takes the last path segment as a numeric post id, opens it as a
 * reader article when the link contains "readerArticle", and as a single post if not. Links that
 * fail these checks are dropped without calling the view.
 */
package com.bravimex.bravimex.ui.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import javax.inject.Inject;

import timber.log.Timber;

public class DeepLinkPresenter implements DeepLinkContract.Presenter {

    private static final String ARTICLE = "readerArticle";

    private final DeepLinkContract.View view;
    private final PBPreferences pbPreferences;

    @Inject
    public DeepLinkPresenter(DeepLinkContract.View view, PBPreferences pbPreferences) {
        this.view = view;
        this.pbPreferences = pbPreferences;
    }

    /**
     * Empty; all of the work starts in startPresenting(Uri).
     */
    @Override
    public void startPresenting() {

    }

    @Override
    public void clearSubscriptions() {

    }

    @Override
    public void startPresenting(Uri uri) {
        // An empty token sends the user to the default flow before the link is even read.
        if (TextUtils.isEmpty(pbPreferences.getToken())) {
            view.showDefaultFlow();
            return;
        }
        final String path = uri.toString();
        Timber.d("Path: %s", path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // For a link ending "/readerArticle/42" this gives "42"; a link with a trailing slash
        // gives an empty string, which the next check rejects.
        final String postId = path.substring(path.lastIndexOf("/") + 1);

        if (TextUtils.isEmpty(postId) || !TextUtils.isDigitsOnly(postId)) {
            return;
        }
        // The match is on the whole link string, so "readerArticle" anywhere in it selects the
        // article branch.
        if (path.contains(ARTICLE)){
            view.launchReaderArticle(Integer.parseInt(postId), path);
        } else {
            view.launchSinglePost(Integer.parseInt(postId));
        }

    }

    @Override
    public void resubscribeIfNeeded() {

    }
}
