/*
 * Entry activity for deep links with no layout of its own. It injects its presenter, passes the
 * intent's data Uri to it, and finishes straight away, whether or not a link was present. The
 * presenter calls back into the navigation methods, which start the splash or post detail screen
 * before this activity finishes.
 */
package com.bravimex.bravimex.ui.deeplink;

import android.content.Intent;

import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PBDeepLinkActivity extends PBBaseActivity implements DeepLinkContract.View  {

    @Inject DeepLinkPresenter presenter;

    @Override
    protected int layoutRes() {
        return 0;
    }

    @Override
    public void showDefaultFlow() {
        Intent intent = new Intent(this, PBSplashActivity.class);
        // CLEAR_TOP and CLEAR_TASK are added together on the splash intent so that it starts from
        // the top of the screen stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void launchSinglePost(int postId) {
        PostDetailActivity.viewPost(this, postId);
    }

    @Override
    public void launchReaderArticle(int postId, String path) {
        // path is not used here, so articles open the same post detail screen as single posts.
        PostDetailActivity.viewPost(this, postId);
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();
        // presenter stays null until injection, so it must be injected before the intent is handed
        // over below.
        AndroidInjection.inject(this);
        final Intent intent = getIntent();
        if (intent != null
                && intent.getData() != null) {
            presenter.startPresenting(intent.getData());
        }
        // Runs on every path, so the activity never stays on screen after routing or after a link
        // is ignored.
        finish();
    }
}
