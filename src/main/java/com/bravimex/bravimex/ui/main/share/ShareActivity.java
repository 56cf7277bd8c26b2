/*
 * Screen for sharing one post to one of several networks. On start it reads a post object or a
 * post id from the launch intent and hands it to the presenter, which calls back initUi with a
 * list of network codes. The order of that list sets both the pager's pages and which tabs are
 * shown, and a network's index in it is the key that tabs, pager and share button all use. The
 * share button checks text length per network, then either passes the text straight to the
 * presenter or asks when to share. The presenter calls back the share methods here, which open the
 * Facebook dialog, the device chooser or the queue screen.
 */
package com.bravimex.bravimex.ui.main.share;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.pendingintent.PBShareBroadcastReceiver;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Compliance;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostSnippet;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.custom.bottomsheet.BottomSheetListDialog;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.share.events.ExternalShareEvent;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.VersionUtils;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.segment.analytics.Properties;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 单篇内容分享页面
 */

public class ShareActivity extends PBBaseActivity implements ShareContract.View {


    /**
     * Character limits for the typed text; when a link is attached, 24 characters are reserved for
     * it in shareClicked.
     */
    private static final int MAX_WEIGHTED_TWEET_LENGTH = 280;
    private static final int MAX_WEIGHTED_LINKEDIN_LENGTH = 1300;

    @Inject
    SharePresenter presenter;

    @BindView(R.id.pb_share_pager)
    ViewPager pager;

    @BindView(R.id.pb_shared_fb)
    ImageView sharedFb;
    @BindView(R.id.pb_shared_twitter)
    ImageView sharedTwitter;
    @BindView(R.id.pb_shared_linkedIn)
    ImageView sharedLinkedIn;

    @BindView(R.id.pb_share_tab_fb)
    View viewFb;
    @BindView(R.id.pb_share_tab_twitter)
    View viewTwitter;
    @BindView(R.id.pb_share_tab_linkedin)
    View viewLinkedIn;
    @BindView(R.id.pb_share_tab_instagram)
    View viewInstagram;
    @BindView(R.id.pb_share_tab_more)
    View viewMore;

    @BindView(R.id.pb_share_tab_indicator_fb)
    View indicatorFb;
    @BindView(R.id.pb_share_tab_indicator_twitter)
    View indicatorTwitter;
    @BindView(R.id.pb_share_tab_indicator_linkedIn)
    View indicatorLinkedIn;
    @BindView(R.id.pb_share_tab_indicator_instagram)
    View indicatorInstagram;
    @BindView(R.id.pb_share_tab_indicator_more)
    View indicatorMore;
    @BindView(R.id.pb_share_tab_more_icon)
    ImageView moreIcon;
    @BindView(R.id.pb_share_tab_more_image)
    View moreImage;

    @BindColor(R.color.pb_post_controls_twitter)
    int twitter;
    @BindColor(R.color.pb_post_controls_linkedin)
    int linkedIn;
    @BindColor(R.color.pb_post_controls_facebook)
    int facebook;
    @BindColor(R.color.pb_post_controls_instagram)
    int instagram;

    @BindView(R.id.pb_cancel)
    Button cancelButton;
    @BindView(R.id.pb_share)
    AppCompatButton shareBtn;

    /**
     * Built in initUi; it keeps the fragments created for each page so they can be looked up by
     * pager position.
     */
    private ShareAdapter shareAdapter;

    /**
     * Network codes in page order; position i of the pager shows networks.get(i), so indexOf turns
     * a code back into a page.
     */
    private List<Integer> networks;

    /**
     * Set by the Facebook and Instagram share methods; onActivityResult only reports it when it is
     * above zero, so the initial -1 means nothing to report.
     */
    private int shareIntentId = -1;

    /**
     * Branding color read in initUi and reused for the cancel button, the "more" tab and the
     * dialog buttons.
     */
    private int themeColor;

    /**
     * Injection has to run before the presenter field is read below, or it would still be null.
     */
    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        AndroidInjection.inject(this);

        Intent intent = getIntent();
        // A full post object takes precedence over a post id when both extras are present.
        if (intent.hasExtra("POST_OBJECT")) {
            PBPost post = (PBPost) intent.getSerializableExtra("POST_OBJECT");
            presenter.startPresenting(post);
        } else if (intent.hasExtra("POST_ID_EXTRA")) {
            // The -1 default is never used in practice, because this branch runs only when the
            // extra is present.
            int postId = intent.getIntExtra("POST_ID_EXTRA", -1);
            presenter.startPresenting(postId);
        } else {
            // Without either extra there is nothing to share, so the screen closes at once.
            finish();
        }
    }

    /**
     * Called by the presenter once the post snippet and the allowed networks are known; every
     * method that reads networks or shareAdapter depends on this having run.
     */
    @Override
    public void initUi(PostSnippet postSnippet, List<Integer> networks) {
        this.networks = networks;
        shareAdapter = new ShareAdapter(getSupportFragmentManager(), postSnippet, networks);
        pager.setAdapter(shareAdapter);
        // Swiping keeps the tab strip in step with the page, and the share button takes its
        // enabled state from that page's fragment.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ShareActivity.this.pageSwitched(position);
                // The fragment may not have been created yet for this position; the instanceof
                // check then skips the update and leaves the button as it was.
                Fragment fragment = shareAdapter.getRegisteredFragment(position);
                if (fragment instanceof ShareFragment) {
                    shareBtn.setEnabled(((ShareFragment) fragment).getShareValid());
                }
            }
        });

        // The share button tint is built for the enabled state, with light gray as the other
        // color.
        themeColor = PBViewUtils.getBrandingColor(this);
        shareBtn.setSupportBackgroundTintList(
                PBViewUtils.getBrandingTint(this, android.R.attr.state_enabled, Color.LTGRAY));
        cancelButton.setTextColor(themeColor);
        // A tab is shown only when its network code is in the list; the codes checked here must
        // match the cases in pageSwitched and tabClicked.
        viewFb.setVisibility(networks.contains(ShareNetwork.FACEBOOK) ? View.VISIBLE : View.GONE);
        viewTwitter.setVisibility(networks.contains(ShareNetwork.TWITTER) ? View.VISIBLE : View.GONE);
        viewLinkedIn.setVisibility(networks.contains(ShareNetwork.LINKEDIN) ? View.VISIBLE : View.GONE);
        viewInstagram.setVisibility(networks.contains(ShareNetwork.INSTAGRAM) ? View.VISIBLE : View.GONE);
        viewMore.setVisibility(networks.contains(ShareNetwork.NATIVE) ? View.VISIBLE : View.GONE);

        // Selects the tab for the first page so that a tab is highlighted before the user touches
        // anything.
        pageSwitched(0);
    }

    /**
     * Turns a pager position into the matching tab click; tabClicked then sees that the pager is
     * already on that page and does not move it, which stops the listener and the tab from calling
     * each other in a loop.
     */
    private void pageSwitched(int position) {
        // With an empty list, networks.get(0) from initUi would throw, so nothing is selected.
        if (networks.isEmpty()) {
            return;
        }
        int item = networks.get(position);
        switch (item) {
            case ShareNetwork.FACEBOOK:
                tabClicked(viewFb);
                break;
            case ShareNetwork.TWITTER:
                tabClicked(viewTwitter);
                break;
            case ShareNetwork.LINKEDIN:
                tabClicked(viewLinkedIn);
                break;
            case ShareNetwork.INSTAGRAM:
                tabClicked(viewInstagram);
                break;
            case ShareNetwork.NATIVE:
                tabClicked(viewMore);
                break;
        }
    }

    /**
     * Shows or hides each "already shared" badge; unlike showQueueIndicators this can also hide a
     * badge.
     */
    @Override
    public void showIndicators(boolean fb, boolean twitter, boolean linkedIn) {
        sharedFb.setVisibility(fb ? View.VISIBLE : View.GONE);
        sharedTwitter.setVisibility(twitter ? View.VISIBLE : View.GONE);
        sharedLinkedIn.setVisibility(linkedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * Only switches badges on, replacing their image with the queue clock; a false flag leaves
     * that badge as it was.
     */
    @Override
    public void showQueueIndicators(boolean fb, boolean twitter, boolean linkedIn) {
        if (fb) {
            sharedFb.setImageResource(R.drawable.queue_clock_indicator);
            sharedFb.setVisibility(View.VISIBLE);
        }
        if (twitter) {
            sharedTwitter.setImageResource(R.drawable.queue_clock_indicator);
            sharedTwitter.setVisibility(View.VISIBLE);
        }
        if (linkedIn) {
            sharedLinkedIn.setImageResource(R.drawable.queue_clock_indicator);
            sharedLinkedIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shares plain text through the device's share sheet.
     */
    @Override
    public void shareNative(String shareText, int shareIntentId) {
        // The native share
        Intent sharingIntent = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText(shareText)
                .getIntent();
        // When no installed app accepts text/plain, no chooser is shown, but the screen still
        // closes below.
        if (sharingIntent.resolveActivity(getPackageManager()) != null) {
            // On newer versions the chooser reports the chosen app through registerShareIntent;
            // older versions get a plain chooser with no report.
            if (VersionUtils.isAtLeastL_MR1()) {
                registerShareIntent(sharingIntent, shareIntentId);
            } else {
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.pb_post_share)));
            }
        }

        // Closes the screen right after the chooser is started, whether or not the user goes on to
        // share.
        cancelClicked();
    }

    @Override
    public void shareToFacebook(String quote, String sharedUrl, int shareIntentId) {
        // The id is stored before the URL check, so it is kept even when the method returns
        // without showing anything.
        this.shareIntentId = shareIntentId;
        // A link that does not match the web URL pattern is dropped silently.
        if (!Patterns.WEB_URL.matcher(sharedUrl).matches()) {
            return;
        }
        ShareLinkContent content = new ShareLinkContent.Builder().
                setContentUrl(Uri.parse(sharedUrl))
                .setQuote(quote)
                .build();
        // If the Facebook app or dialog cannot show link content, nothing happens and the screen
        // stays open.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog.show(this, content);
        }
    }

    /**
     * Photo variant: shares a bitmap with a caption through the Facebook share dialog, if that
     * dialog can show photo content.
     */
    @Override
    public void shareToFacebook(String caption, Bitmap bitmap, int shareIntentId) {
        this.shareIntentId = shareIntentId;
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setCaption(caption)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            ShareDialog.show(this, content);
        }
    }

    /**
     * Sends an image to another app through the chooser; the chosen target is reported by
     * registerShareIntent.
     */
    @Override
    public void shareToInstagram(Uri uri, int shareIntentId) {
        this.shareIntentId = shareIntentId;

        Intent intent = ShareCompat.IntentBuilder.from(this)
                .setType("image/*")
                .getIntent();

        // The image goes in as a stream URI; the intent has no text.
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        registerShareIntent(intent, shareIntentId);

        cancelClicked();
    }

    /**
     * Shows a chooser for {@code intent} that reports the chosen target to
     * {@link PBShareBroadcastReceiver} together with the share intent id.
     */
    private void registerShareIntent(Intent intent, int shareIntentId) {
        Intent broadcastIntent = new Intent(this, PBShareBroadcastReceiver.class);
        broadcastIntent.putExtra("SHARE_INTENT_ID", shareIntentId);
        // Request code 0 together with FLAG_UPDATE_CURRENT makes every call reuse one
        // PendingIntent and overwrite its extra, so the receiver sees the id from the latest call.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(this, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        startActivity(Intent.createChooser(
                intent,
                getString(R.string.pb_post_share),
                pendingIntent.getIntentSender()));

    }

    /**
     * Opens the queue screen for this post, network and text, then closes this screen.
     */
    @Override
    public void showManualQueue(PBPost post, @ShareNetwork int network, String content) {
        PBQueuePostActivity.queue(this, post, network, content);
        finish();
    }

    /**
     * Marks one tab as selected, tints its indicator with the network's color and clears the rest,
     * then moves the pager to that network's page.
     */
    @OnClick({R.id.pb_share_tab_fb, R.id.pb_share_tab_twitter, R.id.pb_share_tab_linkedin,
            R.id.pb_share_tab_instagram, R.id.pb_share_tab_more})
    public void tabClicked(View view) {
        int pageIndex;
        // The "more" tab has no case that changes this value, so it keeps NATIVE.
        int shareNetwork = ShareNetwork.NATIVE;
        switch (view.getId()) {
            case R.id.pb_share_tab_fb:
                viewFb.setSelected(true);
                viewTwitter.setSelected(false);
                viewLinkedIn.setSelected(false);
                viewInstagram.setSelected(false);
                viewMore.setSelected(false);
                PBViewUtils.tintDrawable(indicatorFb.getBackground(), facebook);
                PBViewUtils.tintDrawable(indicatorTwitter.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorLinkedIn.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorInstagram.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorMore.getBackground(), Color.TRANSPARENT);
                // The "more" icon and image are grey for every tab except the "more" tab itself.
                PBViewUtils.tintDrawable(moreIcon.getDrawable(), ContextCompat.getColor(this, R.color.pb_grey));
                PBViewUtils.tintDrawable(moreImage.getBackground(), ContextCompat.getColor(this, R.color.pb_grey));
                shareNetwork = ShareNetwork.FACEBOOK;
                break;
            case R.id.pb_share_tab_twitter:
                viewFb.setSelected(false);
                viewTwitter.setSelected(true);
                viewLinkedIn.setSelected(false);
                viewInstagram.setSelected(false);
                viewMore.setSelected(false);
                PBViewUtils.tintDrawable(indicatorFb.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorTwitter.getBackground(), twitter);
                PBViewUtils.tintDrawable(indicatorLinkedIn.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorInstagram.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorMore.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(moreIcon.getDrawable(), ContextCompat.getColor(this, R.color.pb_grey));
                PBViewUtils.tintDrawable(moreImage.getBackground(), ContextCompat.getColor(this, R.color.pb_grey));
                shareNetwork = ShareNetwork.TWITTER;
                break;
            case R.id.pb_share_tab_linkedin:
                viewFb.setSelected(false);
                viewTwitter.setSelected(false);
                viewLinkedIn.setSelected(true);
                viewInstagram.setSelected(false);
                viewMore.setSelected(false);
                PBViewUtils.tintDrawable(indicatorFb.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorTwitter.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorLinkedIn.getBackground(), linkedIn);
                PBViewUtils.tintDrawable(indicatorInstagram.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorMore.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(moreIcon.getDrawable(), ContextCompat.getColor(this, R.color.pb_grey));
                PBViewUtils.tintDrawable(moreImage.getBackground(), ContextCompat.getColor(this, R.color.pb_grey));
                shareNetwork = ShareNetwork.LINKEDIN;
                break;
            case R.id.pb_share_tab_instagram:
                viewFb.setSelected(false);
                viewTwitter.setSelected(false);
                viewLinkedIn.setSelected(false);
                viewInstagram.setSelected(true);
                viewMore.setSelected(false);
                PBViewUtils.tintDrawable(indicatorFb.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorTwitter.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorLinkedIn.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorInstagram.getBackground(), instagram);
                PBViewUtils.tintDrawable(indicatorMore.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(moreIcon.getDrawable(), ContextCompat.getColor(this, R.color.pb_grey));
                PBViewUtils.tintDrawable(moreImage.getBackground(), ContextCompat.getColor(this, R.color.pb_grey));
                shareNetwork = ShareNetwork.INSTAGRAM;
                break;
            case R.id.pb_share_tab_more:
                viewFb.setSelected(false);
                viewTwitter.setSelected(false);
                viewLinkedIn.setSelected(false);
                viewInstagram.setSelected(false);
                viewMore.setSelected(true);
                PBViewUtils.tintDrawable(indicatorFb.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorTwitter.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorLinkedIn.getBackground(), Color.TRANSPARENT);
                PBViewUtils.tintDrawable(indicatorInstagram.getBackground(), Color.TRANSPARENT);
                // The "more" tab has no network color, so the branding color is used instead.
                PBViewUtils.tintDrawable(indicatorMore.getBackground(), themeColor);

                PBViewUtils.tintDrawable(moreIcon.getDrawable(), themeColor);
                PBViewUtils.tintDrawable(moreImage.getBackground(), themeColor);
                break;
        }

        // Example: with networks [TWITTER, NATIVE], tapping "more" gives indexOf(NATIVE) = 1 and
        // the pager moves to page 1.
        pageIndex = networks.indexOf(shareNetwork);
        // Only moves the pager when the page differs; this stops the loop through onPageSelected
        // and pageSwitched.
        if (pager.getCurrentItem() != pageIndex) {
            pager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Also used after a share is started, so closing always goes through the shared-element exit
     * transition.
     */
    @OnClick(R.id.pb_cancel)
    public void cancelClicked() {
        supportFinishAfterTransition();
    }

    /**
     * Validates the current page's text, then sends it to the presenter directly or through the
     * share-when dialog, depending on the network and on the content.
     */
    @OnClick(R.id.pb_share)
    public void shareClicked() {

        // No networks means no pages, so there is no fragment to read.
        if (networks.isEmpty()) {
            return;
        }

        // The network and its fragment are both taken from the current pager position, which
        // relies on networks and the adapter having the same order.
        final int network = networks.get(pager.getCurrentItem());
        ShareFragment currentShareFragment = (ShareFragment) shareAdapter.getRegisteredFragment(pager.getCurrentItem());

        CharSequence content = currentShareFragment.getContentInput().getText();
        // Any text in the fragment's link view counts as an attached link for the length checks
        // below.
        CharSequence attachmentText = currentShareFragment.shareLink.getText();

        // Check the length of the text
        if (network == ShareNetwork.TWITTER) {
            // Example: 260 characters with a link exceed 280 - 24 = 256 and are rejected; the same
            // text with no link is within 280 and passes. Empty text always passes this check.
            if (!TextUtils.isEmpty(content) &&
                    content.length() > MAX_WEIGHTED_TWEET_LENGTH - (attachmentText.length() > 0 ? 24 : 0)) {
                showSnackBar(R.string.pb_error_content_length_exceeded_twitter, SnackbarType.ERROR);
                return;
            }
        } else if (network == ShareNetwork.LINKEDIN) {
            // Same rule as above, with a limit of 1300, or 1276 when a link is attached.
            if (!TextUtils.isEmpty(content) &&
                    content.length() > MAX_WEIGHTED_LINKEDIN_LENGTH - (attachmentText.length() > 0 ? 24 : 0)) {
                showSnackBar(R.string.pb_error_content_length_exceeded_linkedin, SnackbarType.ERROR);
                return;
            }
        }

        // Facebook and Instagram go straight to the presenter, with no check for empty text and no
        // timing choice.
        if (ShareNetwork.FACEBOOK == network ||
                ShareNetwork.INSTAGRAM == network) {
            // Internal share
            presenter.sharePost(network, content.toString());
            return;
        }

        // When the presenter's content check fails, the text is dropped and the share-when dialog
        // opens with null content.
        if (!presenter.checkContent()) {
            showShareWhenDialog(network, null);
            return;
        }
        // Ask for confirmation when the content is empty
        if (TextUtils.isEmpty(content)) {
            // Empty text needs a yes from the user; answering no just closes the dialog and
            // nothing is shared.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.pb_share_content_empty)
                    .setPositiveButton(R.string.pb_yes, (view, which) -> {
                        // The device's share sheet always shares at once; the other networks get
                        // a choice of when to share.
                        if (ShareNetwork.NATIVE == network) {
                            presenter.sharePost(network, null);
                        } else {
                            showShareWhenDialog(network, null);
                        }
                    })
                    .setNegativeButton(R.string.pb_no, null)
                    .create();
            dialog.show();
            // The buttons exist only after show(), so they are recolored after it.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
        } else {
            // Non-empty text: the device share sheet shares at once, and the other networks are
            // asked when to share.
            if (ShareNetwork.NATIVE == network) {
                presenter.sharePost(network, content.toString());
            } else {
                showShareWhenDialog(network, content.toString());
            }
        }

    }

    /**
     * Offers share now, auto queue or manual queue in a bottom sheet and forwards the pick to the
     * matching presenter call.
     */
    private void showShareWhenDialog(@ShareNetwork int network, String content) {
        // The order of these entries must match the case numbers below: index 0 is now, 1 is auto
        // queue, 2 is manual queue.
        ArrayList<String> options = new ArrayList<String>() {{
            add(getString(R.string.pb_share_now));
            add(getString(R.string.pb_share_auto_queue));
            add(getString(R.string.pb_share_manual_queue));
        }};

        // The event is logged each time the options are offered, before the user picks.
        PBHelper.logEvent(this, TrackEvent.SHARE_OPTIONS, null);

        BottomSheetListDialog dialog = BottomSheetListDialog.newInstance(options,
                getString(R.string.pb_share_when), which -> {
                    // Content may be null, for instance after a failed content check or an
                    // accepted empty post; it is passed on unchanged.
                    switch (which) {
                        case 0:
                            // share now
                            presenter.sharePost(network, content);
                            break;
                        case 1:
                            // smart queue
                            presenter.queuePost(network, content);
                            break;
                        case 2:
                            // manual queue
                            presenter.manualQueuePost(network, content);
                            break;
                    }
                });
        // showNow adds the sheet at once rather than waiting for a later fragment commit.
        dialog.showNow(getSupportFragmentManager(), dialog.getTag());
    }


    /**
     * Back behaves like cancel so the exit transition runs.
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Handles the result of an activity started for a result here, such as the Facebook share
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the screen open so the user can try again.
        if (resultCode == RESULT_OK) {
            // Only ids above zero are reported, so the initial -1 sends no event.
            if (shareIntentId > 0) {
                RxBus.getInstance().send(new ExternalShareEvent(2, shareIntentId));
            }

            // After a successful result the screen closes.
            cancelClicked();
        }
    }

    /**
     * Entry point for a single post screen; it logs the origin "single post" with no screen name.
     */
    public static void share(Activity activity, PBPost post) {
        share(activity, post, "single post", null);
    }

    /**
     * Entry point for a content card; it logs the origin "content card" with the given screen
     * name.
     */
    public static void share(Activity activity, PBPost post, String screenName) {
        share(activity, post, "content card", screenName);
    }

    /**
     * Logs the share start, then opens this screen with the post under the same extra key that
     * hookUpPresenter reads.
     */
    public static void share(Activity activity, PBPost post, String origin, String screenName) {
        Properties properties = new Properties();
        properties.putValue("origin", origin);
        // The screen name is left out of the event entirely when null, rather than sent as an
        // empty value.
        if (screenName != null) {
            properties.putValue("screen_name", screenName);
        }
        PBHelper.logEvent(activity, TrackEvent.SHARE_STARTED, properties);
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("POST_OBJECT", post);
        // A scene transition is used only on versions that support it; otherwise no options bundle
        // is passed.
        ActivityCompat.startActivity(activity, intent,
                VersionUtils.isAtLeastL() ?
                        ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
                        : null);
    }

    /**
     * Applies a compliance result to the visible page and sets the share button to match.
     */
    @Override
    public void showOrHideViolation(Compliance compliance, @ShareNetwork int network) {
        Fragment fragment = shareAdapter.getRegisteredFragment(pager.getCurrentItem());
        if (!(fragment instanceof ShareFragment)) {
            return;
        }
        ShareFragment currentShareFragment = (ShareFragment) fragment;
        // A result for a network other than the visible page's network is ignored, so a late
        // answer for another tab cannot change the button.
        if (network != currentShareFragment.getNetwork()) {
            return;
        }

       // The share button is enabled exactly when the fragment's call returns true, and disabled
       // otherwise.
       boolean isViolation=currentShareFragment.showOrHideViolation(compliance, network);
       if(isViolation){
           shareBtn.setEnabled(true);
       }else{
           shareBtn.setEnabled(false);
       }
    }

    @Override
    public void enableShare(boolean enable) {
        shareBtn.setEnabled(enable);
    }

    /**
     * Renews the presenter's subscriptions that onStop cleared, so returning to the screen picks
     * its updates up again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }

    @Override
    protected void onStop() {
        // Subscriptions are cleared before the superclass stops the activity.
        presenter.clearSubscriptions();
        super.onStop();
    }

    /**
     * The layout must contain every view bound by id in this class.
     */
    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_share;
    }


}
