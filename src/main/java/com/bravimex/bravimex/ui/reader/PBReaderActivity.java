/*
 * Shows one article in a WebView inside a scroll view, under an optional header image, with reader
 * settings for theme, font type and font size, plus a read-progress bar. onCreate reads the
 * launching intent, sends a content-view increment, starts the header image load and fetches the
 * article; when the article arrives the WebView is configured and loads it. The image callback and
 * the page-finished callback each set a flag, and only after both are set does a layout listener
 * measure the scrollable height and, if needed, scroll back to where the user left off. Setting
 * changes apply at once and are saved to shared preferences; a dirty flag decides whether closing
 * the settings dialog also sends them to the server. onPause passes the current scroll position to
 * PBReaderProgress.
 */
package com.bravimex.bravimex.ui.reader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.pendingintent.PBPostActionBroadcastReceiver;
import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.models.Article;
import com.bravimex.bravimex.sdk.models.IncrementContentView;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PBReaderTheme;
import com.bravimex.bravimex.sdk.models.PBTooltipButton;
import com.bravimex.bravimex.sdk.models.UserReaderSettings;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity;
import com.bravimex.bravimex.ui.widgets.PBReaderLoadingWidget;
import com.bravimex.bravimex.ui.widgets.PBReaderProgressBar;
import com.bravimex.bravimex.ui.widgets.PBReaderWebView;
import com.bravimex.bravimex.ui.widgets.PBWebViewClient;
import com.bravimex.bravimex.utils.PBReaderSharedPreferencesUtils;
import com.bravimex.bravimex.utils.customtabs.CustomTabActivityHelper;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Activity for the PB article reader view. The article content is rendered in a
 * {@link android.webkit.WebView}.
 * This activity also leverages Chrome Custom Tabs to render the external "Read Original"
 * page.
 */

public class PBReaderActivity extends PBBaseToolbarActivity implements PBSlideTransitionAnimationActivity
{
    @BindView (R.id.pb_reader_loading_overlay) LinearLayout _PBReaderLoadingOverlay;
    @BindView (R.id.pb_reader_loading_widget) PBReaderLoadingWidget _PBReaderLoadingWidget;
    @BindView (R.id.pb_reader_loading_widget_text) TextView _PBReaderLoadingText;
    @BindView (R.id.pb_reader_settings_dialog) LinearLayout _PBUserReaderSettingsDialog;
    @BindView (R.id.pb_reader_article_progress_bar) ProgressBar _PBArticleProgressBar;
    @BindView (R.id.pb_reader_transparent_overlay) FrameLayout _PBTranslucentOverlay;
    @BindView (R.id.pb_article_web_view) PBReaderWebView _PBReaderWebView;
    @BindView (R.id.pb_reader_nested_scroll_view) NestedScrollView _PBScrollView;
    @BindView (R.id.reader_post_media) ImageView _PBReaderPostMedia;
    @BindView (R.id.pb_reader_font_size_seek_bar) PBReaderProgressBar _PBReaderFontSizeSeekBar;
    @BindView (R.id.pb_reader_view_original_globe_button) ImageView _PBViewOriginalButton;
    @BindView (R.id.pb_reader_settings_button) TextView _PBUserReaderSettingsButton;
    @BindView (R.id.reader_font_size_decrease_text_view) TextView _PBReaderFontSizeDecreaseButton;
    @BindView (R.id.reader_font_size_increase_text_view) TextView _PBReaderFontSizeIncreaseButton;
    @BindView (R.id.reader_serif_font_type_button) TextView _PBReaderSerifFontTypeButton;
    @BindView (R.id.reader_sans_font_type_button) TextView _PBReaderSansFontTypeButton;
    @BindView (R.id.reader_light_theme_button) TextView _PBReaderLightThemeButton;
    @BindView (R.id.reader_dark_theme_button) TextView _PBReaderDarkThemeButton;
    @BindView (R.id.reader_sepia_theme_button) TextView _PBReaderSepiaThemeButton;

    /**
     * Null until getArticleObservable emits; setUpReaderWebView and the progress helper both
     * depend on it.
     */
    private Article mArticle;
    private PBPost mPost;
    /**
     * -1 when the intent carries no id, and that value is still sent to the server calls.
     */
    private int mArticleId;
    /**
     * Starts as the intent's link and is replaced by the fetched article's URL when that one is
     * non-empty.
     */
    private String mArticleUrl;
    /**
     * Null means there is no header image; its nullness is also passed as the has-image flag to
     * the progress helper.
     */
    private String mPostMediaUrl;
    protected String mPostTitle;
    /**
     * This flag and mPostMediaIsLoaded must both be true before the scroll height can be measured.
     */
    private boolean mWebViewIsLoaded;
    private boolean mPostMediaIsLoaded;
    /**
     * Scrollable distance, meaning the scroll child's height minus the viewport height; stays 0
     * until the first measurement.
     */
    private float mScrollViewHeight;
    /**
     * Created only when the article arrives, so it is null before that; onPause checks for null,
     * but the page-finished and resume code assume it exists.
     */
    private PBReaderProgress pbReaderProgress;
    private boolean mNeedsEnterTransition;
    private boolean mShouldIncrementContentView;
    /**
     * Set when the fetched article reports progress above 0, and cleared after the one-time resume
     * scroll.
     */
    private boolean mShouldResumeToUserArticlePosition;

    // User reader settings
    private boolean mShouldUpdateUserReaderSettings;
    /**
     * Whole percent from 0 to 100; seeded from the article and then recomputed on every scroll.
     */
    private int mUserArticleProgressPercentage;
    private PBReaderTheme mUserTheme;
    private String mUserFontType;
    /**
     * One-based size; the seek bar holds size minus one, so size 1 is progress 0.
     */
    private int mUserFontSize;
    private PBReaderAnimations pbReaderAnimations = new PBReaderAnimations();

    // Constants
    private static final int PROGRESS_BAR_PERCENTAGE_SCALE_FACTOR = 10000;
    /**
     * Single-step deltas used by the increase and decrease buttons to move the seek bar.
     */
    private static final int INCREASE_FONT_SIZE_SEEK_BAR_DELTA = 1;
    private static final int DECREASE_FONT_SIZE_SEEK_BAR_DELTA = -1;
    private static final boolean OPEN_LINKS_IN_NEW_WINDOW = true;
    /**
     * The resume scroll only moves vertically; x is always this value.
     */
    private static final int DEFAULT_HORIZONTAL_SCROLL_TO_POSITION = 0;

    // Used for navigation bar animation
    private int mCurrentToolbarColor;
    private int mCurrentStatusBarColor;

    // Service to call server
    private PBApiService pbApiService;
    @Inject
    PBPreferences pbPreferences;

    /*
    ===========================================================================================
    Lifecycle Hooks
    ===========================================================================================
    */

    @Override
    protected int layoutRes()
    {
        return R.layout.pb_reader_activity;
    }

    @Override
    protected boolean showHomeAsUp()
    {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection must run before the next line reads pbPreferences.
        AndroidInjection.inject(this);

        // All server calls in this activity go through this service, built from the environment
        // URL stored in preferences.
        pbApiService = PBRestClient.createService(PBApiService.class, pbPreferences.getEnvironmentUrl());

        // Runs first because the transition, the toolbar title, the view increment, the image load
        // and the article fetch all read the fields it fills.
        receiveIntent();

        // Create activity with Slide Transition Animation
        enterSlideTransition();

        // Set up toolbar
        setToolbarConfiguration(mPostTitle, true);

        // Apply tooltips
        applyToolbarTooltips(new ArrayList<>(Arrays.asList(
                new PBTooltipButton(_PBUserReaderSettingsButton, getString(R.string.pb_reader_settings_button_tooltip_message)),
                new PBTooltipButton(_PBViewOriginalButton, getString(R.string.pb_reader_view_original_button_tooltip_message))
        )));

        // Increment content view
        incrementArticleContentView();

        // Load post image
        loadPostImageIntoPlaceholder();

        // Generate article
        initArticle();

        // Initialize user reader settings
        initUserReaderSettings();
        // false because the WebView has no page yet; the theme and font type reach the page
        // through loadExecutedTemplate instead.
        applyTheme(mUserTheme, false);
        applyFontType(mUserFontType, false);
        // Sets the seek bar before its listener is installed below, so this initial setProgress
        // does not push a size to the WebView.
        applyFontSize(mUserFontSize);

        // Set up listeners
        setUpArticleReadProgressScrollListener();
        setUpFontSizeSeekBar();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onStop resets the up button to the default color, so the theme color is applied again
        // here.
        colorToolbarUpButton(mUserTheme.getToolbarItemColor(this));
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Captures the header height and scroll offset now, while the views are still laid out.
        final int postMediaHeight = _PBReaderPostMedia.getHeight();
        final int scrollViewPosition = _PBScrollView.getScrollY();

        if (null != pbReaderProgress) {
            // mScrollViewHeight may still be 0 here if layout was never measured.
            pbReaderProgress.updateProgress(scrollViewPosition, mScrollViewHeight,
                    mPostMediaUrl != null, postMediaHeight);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        colorToolbarUpButton(getResources().getColor(R.color.pb_toolbar_color_control_normal));
    }

    @Override
    public void onBackPressed()
    {
        // While the settings dialog is open, back closes it and saves settings instead of leaving
        // the activity.
        if (_PBUserReaderSettingsDialog.getVisibility() == View.VISIBLE) {
            dismissUserReaderSettingsDialogAndUpdateSettings();
        } else {
            super.onBackPressed();
            exitSlideTransition();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Same exit path as back: finish with the shared-element transition, then apply
                // the slide-out animation.
                supportFinishAfterTransition();
                exitSlideTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
    ===========================================================================================
    View Listeners
    ===========================================================================================
    */

    @OnClick (R.id.pb_reader_view_original_globe_button) public void launchViewLinkActivity()
    {
        Log.d(getClass().getName(), "URL: " + mArticleUrl);

        // With no URL, both from the intent and from the article, there is nothing to open.
        if (TextUtils.isEmpty(mArticleUrl)) return;

        Bitmap shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_toolbar_share);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.pb_background))
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setStartAnimations(this, R.anim.enter_from_right, android.R.anim.fade_out)
                .setExitAnimations(this, android.R.anim.fade_in, R.anim.exit_to_right)
                .setInstantAppsEnabled(true);

        // The share action is only added when reactions are enabled for the client, a post came in
        // the intent, and that post allows sharing.
        boolean reactionsEnabled = PBClientData.getInstance().isReactionsEnabled();

        if (reactionsEnabled && mPost != null &&  mPost.isShareEnabled()) {
            builder.setActionButton(
                    shareIcon,
                    "Share",
                    PBPostActionBroadcastReceiver.createIntent(this, PBPostActionBroadcastReceiver.ACTION_MENU_SHARE, mPost),
                    true);
        }

        // Opens the original page in a Custom Tab built with the slide animations, the title and
        // the hideable URL bar.
        CustomTabActivityHelper.openCustomTab(this, builder.build(), Uri.parse(mArticleUrl));
    }

    @OnClick (R.id.pb_reader_settings_button) public void toggleReaderSettingsDialog()
    {
        expandToolbar();

        // The same button both opens and closes the dialog, depending on whether it is visible.
        if (_PBUserReaderSettingsDialog.getVisibility() == View.VISIBLE) {
            dismissUserReaderSettingsDialogAndUpdateSettings();
        } else {
            displayUserReaderSettingsDialog();
        }
    }

    @OnClick (R.id.pb_reader_transparent_overlay) public void hideSettingsDialog()
    {
        dismissUserReaderSettingsDialogAndUpdateSettings();
    }

    @OnClick (R.id.reader_light_theme_button) public void applyLightTheme()
    {
        applyTheme(PBReaderTheme.LIGHT_THEME, true);
        // The stored title matches the strings applyTheme compares against to mark the selected
        // button.
        PBReaderSharedPreferencesUtils.setReaderThemeTitle(this, "light");
    }

    @OnClick (R.id.reader_dark_theme_button) public void applyDarkTheme()
    {
        applyTheme(PBReaderTheme.DARK_THEME, true);
        PBReaderSharedPreferencesUtils.setReaderThemeTitle(this, "dark");
    }

    @OnClick (R.id.reader_sepia_theme_button) public void applySepiaTheme()
    {
        applyTheme(PBReaderTheme.SEPIA_THEME, true);
        PBReaderSharedPreferencesUtils.setReaderThemeTitle(this, "sepia");
    }

    @OnClick (R.id.reader_serif_font_type_button) public void applySerifFontType()
    {
        // The strings "serif" and "sans" are the same ones applyFontType checks to select its
        // buttons.
        applyFontType("serif", true);
        PBReaderSharedPreferencesUtils.setReaderFontType(this, "serif");
    }

    @OnClick (R.id.reader_sans_font_type_button) public void applySansFontType()
    {
        applyFontType("sans", true);
        PBReaderSharedPreferencesUtils.setReaderFontType(this, "sans");
    }

    @OnClick (R.id.reader_font_size_increase_text_view) public void increaseFontSize()
    {
        // Changing the seek bar from code fires its listener, which updates mUserFontSize before
        // the next line saves it; at either end the progress is clamped and the saved size stays
        // the same.
        _PBReaderFontSizeSeekBar.incrementProgressBy(INCREASE_FONT_SIZE_SEEK_BAR_DELTA);
        PBReaderSharedPreferencesUtils.setReaderFontSize(this, mUserFontSize);
        mShouldUpdateUserReaderSettings = true;
    }

    @OnClick (R.id.reader_font_size_decrease_text_view) public void decreaseFontSize()
    {
        _PBReaderFontSizeSeekBar.incrementProgressBy(DECREASE_FONT_SIZE_SEEK_BAR_DELTA);
        PBReaderSharedPreferencesUtils.setReaderFontSize(this, mUserFontSize);
        mShouldUpdateUserReaderSettings = true;
    }


    /*
    ===========================================================================================
    Article Content And Settings
    ===========================================================================================
    */

    /**
     * Retrieve information passed in the launching {@link Intent}.
     */
    private void receiveIntent()
    {
        Intent intent = getIntent();
        // Missing booleans default to false, missing strings to null, and a missing id to -1.
        mNeedsEnterTransition = intent.getBooleanExtra("pb_needs_transition_intent_key", false);
        mShouldIncrementContentView = intent.getBooleanExtra("pb_increment_content_view_intent_key", false);
        mPostTitle = intent.getStringExtra("pb_post_title_intent_key");
        mPostMediaUrl = intent.getStringExtra("pb_post_media_url_intent_key");
        mArticleUrl = intent.getStringExtra("pb_view_link_url_intent_key");
        mArticleId = intent.getIntExtra("pb_article_id_intent_key", -1);
        // Cast to PBPost; null when the extra is absent, which turns off the share action in the
        // Custom Tab.
        mPost = (PBPost)intent.getSerializableExtra("DATA_OBJECT");
    }

    /**
     * Try loading the PBPost image into the header {@link ImageView}. If the
     * image was loaded or failed to load, then call {@link #setPostMediaIsLoadedAndListenForScrollViewHeight()}.
     * If there is no image URL, call {@link #setPostMediaIsLoadedAndListenForScrollViewHeight()}
     * and hide the header image.
     */
    private void loadPostImageIntoPlaceholder()
    {
        // The header image skips the memory cache, keeps only the decoded resource on disk and is
        // not transformed.
        if (mPostMediaUrl != null) {
            GlideApp.with(this)
                    .load(mPostMediaUrl)
                    .placeholder(R.drawable.pb_loading)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide still set the drawable on the ImageView.
                            setPostMediaIsLoadedAndListenForScrollViewHeight();
                            return false;
                        }

                        // A failed load still counts as loaded, so scroll-height measuring and
                        // resuming can start for this article. Returning false lets Glide
                        // handle the failure as usual.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            setPostMediaIsLoadedAndListenForScrollViewHeight();
                            return false;
                        }

                    })
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(_PBReaderPostMedia);
        } else {
            // With no image there is nothing to wait for, so the measuring step only waits on the
            // WebView.
            setPostMediaIsLoadedAndListenForScrollViewHeight();
            _PBReaderPostMedia.setVisibility(View.GONE);
        }
    }

    /**
     * Increment the content view for the corresponding Article.
     */
    private void incrementArticleContentView()
    {
        // Only counts a view when the launching intent asked for it.
        if (!mShouldIncrementContentView) return;

        // Sends an increment of 1 for this article; both the result and any error are ignored.
        pbApiService.incrementContentViewObservable(mArticleId, new IncrementContentView(1))
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(res -> {
                }, err -> {
                });
    }

    /**
     * Fetches the Article for the id passed in the intent and sets up the WebView to render it.
     */
    private void initArticle()
    {
        pbApiService.getArticleObservable(mArticleId)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(article -> {
                    // The progress helper is created here, the first point where the article
                    // exists.
                    mArticle = article;
                    pbReaderProgress = new PBReaderProgress(mArticle, pbApiService);
                    // Queued on the WebView so the setup runs on the UI thread after its pending
                    // work.
                    _PBReaderWebView.post(new Runnable() {

                        @Override
                        public void run() {
                            setUpReaderWebView();
                        }
                    });
                    // The server URL replaces the intent one only when it is non-empty.
                    if (!TextUtils.isEmpty(article.getArticleUrl())) {
                        mArticleUrl = article.getArticleUrl();
                    }
                }, err -> {
                    Log.d(getClass().getName(), err.getMessage(), err);
                    // On failure the loading overlay is hidden so the user is not left waiting;
                    // the WebView is never set up in that case.
                    _PBReaderLoadingOverlay.setVisibility(View.GONE);
                    _PBReaderLoadingWidget.stopAnimation();
                });
    }

    /**
     * Configure WebView and render article content.
     */
    final void setUpReaderWebView()
    {
        // Seeds the saved percentage, which decides below whether a resume scroll is needed.
        mUserArticleProgressPercentage = mArticle.getProgressPercentage();
        _PBReaderWebView.setWebViewClient(new PBWebViewClient(this, OPEN_LINKS_IN_NEW_WINDOW) {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Marks the page as loaded, then tries to measure; this only continues if the
                // header image has also finished.
                mWebViewIsLoaded = true;
                listenForScrollViewHeightAndResumeToUserReaderPosition();
                _PBReaderLoadingOverlay.setVisibility(View.GONE);
                _PBReaderLoadingWidget.stopAnimation();
                // Reading time starts when the page has finished rendering, not when the activity
                // was created.
                pbReaderProgress.setStartTime(System.currentTimeMillis());
            }
        });

        _PBReaderWebView.initialize();
        // The first render carries the current theme, font type and size into the template, so no
        // separate styling calls are needed afterward.
        _PBReaderWebView.loadExecutedTemplate(this, mUserTheme.getTitle(), mUserFontType, mUserFontSize, mArticle);

        // A saved progress of 0 means the reader starts at the top, so no resume scroll is
        // flagged.
        if (mUserArticleProgressPercentage > 0) {
            // In "listenForScrollViewHeightAndResumeToUserReaderPosition", will scroll to position where user left off
            mShouldResumeToUserArticlePosition = true;
        }
    }

    /**
     * Initialize user reader settings background color and font style.
     */
    private void initUserReaderSettings()
    {
        // Theme, font type and size all come from shared preferences, the same place the click
        // handlers write to.
        mUserTheme = PBReaderTheme.getTheme(PBReaderSharedPreferencesUtils.getReaderThemeTitle(this));
        mUserFontType = PBReaderSharedPreferencesUtils.getReaderFontType(this);
        mUserFontSize = PBReaderSharedPreferencesUtils.getReaderFontSize(this);
    }

    /*
    ===========================================================================================
    Article Reader Settings
    ===========================================================================================
    */

    /**
     * Apply theme configuration to UI and set user reader theme.
     * @param theme - {@link PBReaderTheme}.
     */
    private void applyTheme(PBReaderTheme theme, boolean shouldThemeWebView)
    {
        mUserTheme = theme;
        // themeUiElements reads mUserTheme, so the field has to be assigned first.
        themeUiElements();

        if (shouldThemeWebView)
            _PBReaderWebView.setWebViewTheme(mUserTheme.getTitle());

        // Exactly one theme button is selected, matched on the theme's title string.
        _PBReaderLightThemeButton.setSelected(mUserTheme.getTitle().equals("light"));
        _PBReaderDarkThemeButton.setSelected(mUserTheme.getTitle().equals("dark"));
        _PBReaderSepiaThemeButton.setSelected(mUserTheme.getTitle().equals("sepia"));
        // Marks the settings dirty so that closing the dialog sends them to the server.
        mShouldUpdateUserReaderSettings = true;
    }

    /**
     * Apply font type to UI and set user reader font type
     * @param fontType - {@link String} for corresponding font type.
     */
    private void applyFontType(String fontType, boolean shouldChangeWebViewFont)
    {
        mUserFontType = fontType;

        if (shouldChangeWebViewFont)
            _PBReaderWebView.setWebViewFontType(mUserFontType);

        // Any value other than "serif" or "sans" leaves both buttons unselected.
        _PBReaderSerifFontTypeButton.setSelected(mUserFontType.equals("serif"));
        _PBReaderSansFontTypeButton.setSelected(mUserFontType.equals("sans"));
        mShouldUpdateUserReaderSettings = true;
    }

    /**
     * Apply font size to UI for the seek bar progress.
     * @param fontSize - int representing font size.
     */
    private void applyFontSize(int fontSize)
    {
        mUserFontSize = fontSize;
        // Converts the one-based size to the zero-based seek bar, so size 4 becomes progress 3.
        _PBReaderFontSizeSeekBar.setProgress(fontSize - 1);
    }

    /**
     * Set up font size seek bar for {@link #_PBUserReaderSettingsDialog}.
     */
    private void setUpFontSizeSeekBar()
    {
        _PBReaderFontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Turns the zero-based progress back into a size and pushes it to the WebView on
                // every change, whether from a drag or from the buttons.
                mUserFontSize = progress + 1;
                _PBReaderWebView.setWebViewFontSize(Integer.toString(mUserFontSize));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The step buttons are disabled during a drag so they cannot change the progress
                // at the same time.
                _PBReaderFontSizeDecreaseButton.setClickable(false);
                _PBReaderFontSizeIncreaseButton.setClickable(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                _PBReaderFontSizeDecreaseButton.setClickable(true);
                _PBReaderFontSizeIncreaseButton.setClickable(true);
                // The end of a drag saves the size locally and marks the settings as dirty.
                // The increase and decrease buttons do the same themselves without reaching this method.
                PBReaderSharedPreferencesUtils.setReaderFontSize(PBReaderActivity.this, mUserFontSize);
                mShouldUpdateUserReaderSettings = true;
            }
        });
    }

    /*
    ===========================================================================================
    Animate User Reader Settings UI
    ===========================================================================================
    */

    /**
     * Will show user reader settings dialog with animation. If OS version is KitKat or below,
     * then show the dialog with no animation.
     */
    private void displayUserReaderSettingsDialog()
    {
        // The article progress bar is hidden while the dialog covers the content, and shown again
        // on dismiss.
        _PBArticleProgressBar.setVisibility(View.GONE);
        pbReaderAnimations.crossFadeOverlay(_PBTranslucentOverlay);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pbReaderAnimations.circularRevealShowSettingsDialog(_PBUserReaderSettingsDialog, _PBUserReaderSettingsButton);
        } else {
            _PBUserReaderSettingsDialog.setVisibility(View.VISIBLE);
        }
        // Clears the dirty flag so that only changes made during this opening of the dialog are
        // sent.
        mShouldUpdateUserReaderSettings = false;
    }

    /**
     * Will hide user reader settings dialog with animation. If OS version is KitKat or below,
     * then hide the dialog with no animation.
     */
    private void dismissUserReaderSettingsDialogAndUpdateSettings()
    {
        _PBArticleProgressBar.setVisibility(View.VISIBLE);
        pbReaderAnimations.crossFadeOverlay(_PBTranslucentOverlay);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the dialog shrinks back into the settings button; on older
            // versions it becomes invisible.
            pbReaderAnimations.circularRevealHideSettingsDialog(_PBUserReaderSettingsDialog, _PBUserReaderSettingsButton);
        } else {
            _PBUserReaderSettingsDialog.setVisibility(View.INVISIBLE);
        }

        if (mShouldUpdateUserReaderSettings) {
            // Sends the current theme title, font type and size together, only when something
            // changed while the dialog was open.
            UserReaderSettings readerSettings = new UserReaderSettings(mUserTheme.getTitle(), mUserFontType, mUserFontSize);
            updateUserReaderSettings(readerSettings);
        }
    }

    /*
    ===========================================================================================
    Reader Progress
    ===========================================================================================
    */

    /**
     * Encapsulates the server call to {@link #pbApiService}.
     * @param userReaderSettings - {@link UserReaderSettings}.
     */
    private void updateUserReaderSettings(UserReaderSettings userReaderSettings)
    {
        // Fire-and-forget update; the local preferences were already written when each setting
        // changed.
        pbApiService.updateUserReaderSettingsObservable(userReaderSettings)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(res -> {
                }, err -> {
                });
    }

    /**
     * When the Post image and WebView are done loading, then calculate
     * the scrollable height for progress updates purposes.
     * If article hasn't been completed, then scroll to the vertical position
     * of where the user previously left off for the corresponding article.
     */
    private void listenForScrollViewHeightAndResumeToUserReaderPosition()
    {
        // The image callback and the page callback both land here, and only the later of the two
        // gets past this check.
        if (!mPostMediaIsLoaded || !mWebViewIsLoaded) return;

        // Listens on the scroll view's single child, whose height grows as the WebView lays out
        // its content.
        final View scrollViewChild = _PBScrollView.getChildAt(0);
        scrollViewChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Scrollable distance: a 5000 px child in an 1800 px viewport gives 3200.
                int scrollDifference = scrollViewChild.getHeight() - _PBScrollView.getHeight();
                int postMediaHeight = _PBReaderPostMedia.getHeight();

                // Resumes only once the scrollable distance exceeds the header height, meaning the
                // article body has been laid out; with a 600 px header and 3200 scrollable it
                // proceeds.
                if (scrollDifference > postMediaHeight && mShouldResumeToUserArticlePosition) {

                    boolean hasPostImage = mPostMediaUrl != null;
                    // The helper turns the saved progress into a y offset, taking the header into
                    // account.
                    int y = pbReaderProgress.getResumePosition(hasPostImage, scrollDifference, postMediaHeight);
                    _PBScrollView.scrollTo(DEFAULT_HORIZONTAL_SCROLL_TO_POSITION, y);

                    setReaderProgressAndUpdateArticleProgressBar();
                    // The resume happens once; later layouts only refresh the stored height.
                    mShouldResumeToUserArticlePosition = false;
                }

                // The listener stays registered, so later changes such as a new font size update
                // the stored height and the progress bar.
                if (scrollDifference > 0 && scrollDifference != mScrollViewHeight) {
                    mScrollViewHeight = scrollDifference;
                    setReaderProgressAndUpdateArticleProgressBar();
                }
            }
        });
    }

    /**
     * Make sure Post image is loaded before attempting to find scroll view height.
     */
    private void setPostMediaIsLoadedAndListenForScrollViewHeight()
    {
        mPostMediaIsLoaded = true;
        listenForScrollViewHeightAndResumeToUserReaderPosition();
    }

    /**
     * Set an {@link ViewTreeObserver.OnScrollChangedListener} to set the article progress.
     */
    private void setUpArticleReadProgressScrollListener()
    {
        _PBScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                setReaderProgressAndUpdateArticleProgressBar();
            }
        });
    }

    /**
     * Calculate the user reader percentage of the article. Use this info to
     * set the article progress bar progress.
     */
    private void setReaderProgressAndUpdateArticleProgressBar()
    {
        // Fraction of the scrollable distance covered: scrollY 800 over 3200 is 0.25, saved as 25
        // percent and set on the bar as 2500.
        float userReaderPercentage = (float)_PBScrollView.getScrollY() / mScrollViewHeight;
        mUserArticleProgressPercentage = Math.round(userReaderPercentage * 100f);
        _PBArticleProgressBar.setProgress(Math.round(userReaderPercentage * (float)PROGRESS_BAR_PERCENTAGE_SCALE_FACTOR));
    }

    /*
===========================================================================================
Theme UI Elements
===========================================================================================
*/

    /**
     * Set color for {@link PBBaseToolbarActivity#_PBToolbar}, {@link PBBaseToolbarActivity#_PBToolbar} up button,
     * {@link #_PBUserReaderSettingsButton}, and {@link #_PBViewOriginalButton}.
     */
    private void themeUiElements()
    {

        final int userThemeBackgroundColor = mUserTheme.getBackgroundColor(this);
        final int userThemeToolbarColor = mUserTheme.getToolbarColor(this);
        final int userThemeToolbarItemColor = mUserTheme.getToolbarItemColor(this);
        // Despite the Id in its name, this value is passed straight to setTitleTextColor as a
        // color.
        final int userThemeTitleTextColor = mUserTheme.getToolbarTitleTextColorId(this);
        final int statusBarColor = mUserTheme.getStatusBarColor(this);
        final int loadingDotColor = mUserTheme.getLoadingDotColor(this);

        _PBReaderLoadingOverlay.setBackgroundColor(userThemeBackgroundColor);
        _PBReaderLoadingWidget.setDotColor(loadingDotColor);
        _PBReaderLoadingText.setTextColor(loadingDotColor);
        _PBScrollView.setBackgroundColor(userThemeBackgroundColor);
        _PBArticleProgressBar.setBackgroundColor(userThemeBackgroundColor);

        // Slowly transition color of navigation bar on theme change
        if (mCurrentToolbarColor != 0 && mCurrentStatusBarColor != 0) {
            colorSystemBars(mCurrentToolbarColor, userThemeToolbarColor, mCurrentStatusBarColor, statusBarColor);
        } else {
            colorSystemBars(userThemeToolbarColor, statusBarColor);
        }
        _PBToolbar.setTitleTextColor(userThemeTitleTextColor);
        colorToolbarUpButton(mUserTheme.getToolbarItemColor(this));
        _PBUserReaderSettingsButton.setTextColor(userThemeToolbarItemColor);
        // Tints the globe icon's drawable in place with the toolbar item color.
        _PBViewOriginalButton.getDrawable().setColorFilter(userThemeToolbarItemColor, PorterDuff.Mode.SRC_ATOP);

        // Remembered as the starting point for the next animated theme change.
        mCurrentToolbarColor = userThemeToolbarColor;
        mCurrentStatusBarColor = statusBarColor;
    }

    @Override
    public void enterSlideTransition()
    {
        // The slide-in animation only plays when the launching intent asked for it; the exit
        // animation below always plays.
        if (mNeedsEnterTransition) {
            overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out);
        }
    }

    @Override
    public void exitSlideTransition()
    {
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_right);
    }
}
