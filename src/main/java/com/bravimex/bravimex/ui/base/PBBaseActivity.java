package com.bravimex.bravimex.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.custom.PBCustomSnackbar;
import com.bravimex.bravimex.ui.custom.PBProgressFragment;
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity;
import com.bravimex.bravimex.utils.customtabs.CustomTabActivityHelper;

import timber.log.Timber;

/**
 * PBBaseActivity - General abstract activity which all activities
 * in our app can extend.
 */
public abstract class PBBaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Holds the current progress or success dialog; null when none is shown.
     */
    private PBProgressFragment progressFragment;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.pb_toolbar_title)
    public TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activities that implement PBSlideTransitionAnimationActivity get their enter animation
        // before the content is set.
        if (this instanceof PBSlideTransitionAnimationActivity) {
            ((PBSlideTransitionAnimationActivity) this).enterSlideTransition();
        }

        // A subclass returning 0 sets no content view here, and the bindings below then find
        // nothing.
        if (layoutRes() != 0) {
            setContentView(layoutRes());
        }

        // Binding comes after setContentView, so the optional toolbar fields are null when the
        // layout has none.
        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // A layout with its own title view shows the screen's title there, so the action bar
            // shows no title (the activity's label) beside it.
            getSupportActionBar().setDisplayShowTitleEnabled(toolbarTitle == null);

            // The up arrow is only enabled when a toolbar exists and the subclass opts in.
            if (showHomeAsUp()) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }
        hookUpPresenter();
    }

    /**
     * Layout resource id determined by sub class.
     *
     * @return layout resource
     */
    @LayoutRes
    protected abstract int layoutRes();

    /**
     * Determine whether to show home as up indicator or not.
     *
     * @return true for showing, false otherwise.
     */
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through navigateUpOrBack instead of the default handling.
        if (item.getItemId() == android.R.id.home) {

            navigateUpOrBack(this, null);

            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation runs after the back press or finish, so it overrides the default
        // transition.
        if (this instanceof PBSlideTransitionAnimationActivity) {
            ((PBSlideTransitionAnimationActivity) this).exitSlideTransition();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (this instanceof PBSlideTransitionAnimationActivity) {
            ((PBSlideTransitionAnimationActivity) this).exitSlideTransition();
        }
    }

    /**
     * Navigate to the correct back stack, or back to the previous running Activity
     * for user using the back button to get to the app session.
     *
     * @param mActivity   Activity to perform navigation on.
     * @param parentClass null or class to provide for fallback if we cant get the parent activity.
     */
    public static void navigateUpOrBack(Activity mActivity,
                                        Class<? extends Activity> parentClass) {

        // Uses the parent declared in the manifest first; parentClass is only a fallback.
        Intent upIntent = NavUtils.getParentActivityIntent(mActivity);

        // If we have a parent passed that was being used, and we couldnt
        // get it from the parent properly, then create the intent from
        // the passed parent instead.
        if (upIntent == null && parentClass != null) {
            try {
                upIntent = NavUtils.getParentActivityIntent(mActivity, parentClass);

            } catch (PackageManager.NameNotFoundException e) {
                // A missing fallback parent leaves upIntent null, which falls through to a plain
                // back press.
                e.printStackTrace();
            }
        }
        if (upIntent == null) {
            mActivity.onBackPressed();

        } else if (NavUtils.shouldUpRecreateTask(mActivity, upIntent)) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(mActivity);
            taskStackBuilder.addNextIntentWithParentStack(upIntent);
            taskStackBuilder.startActivities();

        } else {
            NavUtils.navigateUpTo(mActivity, upIntent);
        }
    }

    @Override
    public void showProgressIndicator() {
        if (progressFragment != null && progressFragment.isAdded()) {
            return;
        }
        progressFragment = new PBProgressFragment();
        progressFragment.setCancelable(false);
        try {
            // Calls the super post-resume hook before showing the dialog; a commit after state is
            // saved still throws and is only logged.
            super.onPostResume();
            progressFragment.showNow(getSupportFragmentManager(), progressFragment.getTag());
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    @Override
    public void hideProgressIndicator() {
        if (progressFragment != null && !isFinishing()) {
            // Uses state-loss dismissal so hiding after onSaveInstanceState does not throw.
            progressFragment.dismissAllowingStateLoss();
        }
        progressFragment = null;
    }

    @Override
    public void showSuccess(final boolean finishOnSuccess) {
        hideProgressIndicator();
        // The success dialog runs the callback when it is done; finishing goes through the
        // shared-element transition when one is set.
        progressFragment = PBProgressFragment.newInstance(true, () -> {
            if (finishOnSuccess) {
                supportFinishAfterTransition();
            }
        });
        progressFragment.setCancelable(false);
        try {
            progressFragment.show(getSupportFragmentManager(), progressFragment.getTag());
        } catch (IllegalStateException e) {
            Timber.e(e);
            progressFragment = null;
            if (finishOnSuccess) {
                supportFinishAfterTransition();
            }
        }
    }

    @Override
    public void showSnackBar(@StringRes int messageId, @SnackbarType int severity) {
        showSnackBar(getString(messageId), severity);
    }

    @Override
    public void showSnackBar(final String message, @SnackbarType int severity) {

        // Do not show notification if activity has been shut down
        if (isFinishing()) {
            return;
        }
        try {
            // Posted to the UI thread so callers on background threads can show messages.
            this.runOnUiThread(() -> {
                PBCustomSnackbar snackbar = PBCustomSnackbar.newInstance(message, severity);
                snackbar.show(getSupportFragmentManager(), snackbar.getTag());
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Launch a custom web view.
     */
    public void launchWebView(String url) {
        // Custom tab styled with the app background color, with slide-in and slide-out animations
        // to match the app.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.pb_background))
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setStartAnimations(this, R.anim.enter_from_right, android.R.anim.fade_out)
                .setExitAnimations(this, android.R.anim.fade_in, R.anim.exit_to_right)
                .build();

        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url));
    }

    @Override
    public void hookUpPresenter() {
        // Extension point
    }
}
