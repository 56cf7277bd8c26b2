/*
 * Shows a bottom-sheet screen where one post can be scheduled on Facebook, Twitter and LinkedIn,
 * with a caption that is checked for compliance. Callers start it through the two static queue
 * methods. hookUpPresenter reads their extras, injects the presenter and hands it the post or post
 * id, the network and the caption text. The presenter then fills the view through the contract
 * methods, and clicks and picker results go back to it. Caption edits leave as
 * ComplianceCheckEvents on RxBus, while compliance results come in through showOrHideViolation and
 * showOrHideViolationBtn, which highlight words and toggle the save button.
 */
package com.bravimex.bravimex.ui.main.queue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Compliance;
import com.bravimex.bravimex.sdk.models.ContentMetadata;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher;
import com.bravimex.bravimex.ui.main.share.events.ComplianceCheckEvent;
import com.bravimex.bravimex.utils.Helper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import dagger.android.AndroidInjection;

import java.util.Calendar;

import javax.inject.Inject;

import kotlin.ranges.IntRange;

/**
 * The activity implements the date and time listener interfaces itself, so the pickers it opens
 * report back to onDateSet and onTimeSet.
 */
public class PBQueuePostActivity extends PBBaseActivity implements QueuePostContract.View, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.bottom_sheet)
    CoordinatorLayout bottomSheet;
    @BindView(R.id.pb_queue_fb)
    View fbView;
    @BindView(R.id.pb_queue_linkedIn)
    View linkedInView;
    @BindView(R.id.pb_queue_twitter)
    View twitterView;
    @BindView(R.id.pb_queue_option_fb_date)
    TextView fbDateLabel;
    @BindView(R.id.pb_queue_option_fb_time)
    TextView fbTimeLabel;
    @BindView(R.id.pb_queue_option_fb_icon)
    ImageView fbIcon;
    @BindView(R.id.pb_queue_option_fb_cancel)
    View fbCancel;
    @BindView(R.id.pb_queue_option_twitter_date)
    TextView twitterDateLabel;
    @BindView(R.id.pb_queue_option_twitter_time)
    TextView twitterTimeLabel;
    @BindView(R.id.pb_queue_option_twitter_icon)
    ImageView twitterIcon;
    @BindView(R.id.pb_queue_option_twitter_cancel)
    View twitterCancel;
    @BindView(R.id.pb_queue_option_linkedIn_date)
    TextView linkedInDateLabel;
    @BindView(R.id.pb_queue_option_linkedIn_time)
    TextView linkedInTimeLabel;
    @BindView(R.id.pb_queue_option_linkedIn_icon)
    ImageView linkedInIcon;
    @BindView(R.id.pb_queue_option_linkedIn_cancel)
    View linkedInCancel;
    @BindView(R.id.pb_queue_post_save)
    TextView saveButton;
    @BindView(R.id.pb_queue_caption_linearlayout)
    LinearLayout captionEditLayout;
    @BindView(R.id.pb_queue_caption_caption_til)
    TextInputLayout captionEditTil;
    @BindView(R.id.pb_queue_caption_caption)
    EditText captionEdit;
    /**
     * Views ending in _share make up the post preview: image, link and body text.
     */
    @BindView(R.id.pb_queue_content_linearlayout)
    LinearLayout contentLayout_share;
    @BindView(R.id.pb_share_img)
    ImageView imageView_share;
    @BindView(R.id.pb_share_link)
    TextView shareLink_share;
    @BindView(R.id.pb_share_content)
    TextView shareContent_share;
    @BindView(R.id.pb_share_compliance)
    TextView complianceView;
    @BindView(R.id.pb_queue_compliance_linearlayout)
    LinearLayout complianceLayout;

    /**
     * Assigned by AndroidInjection.inject in hookUpPresenter and null before that call.
     */
    @Inject
    QueuePostPresenter presenter;

    /**
     * Opens the queue screen for a post on a specific network.
     *
     * @param activity , calling context
     * @param post
     * @param network
     */
    public static void queue(Activity activity, PBPost post, @ShareNetwork int network, String content) {

        // hookUpPresenter reads these extras back: POST_OBJECT through getSerializableExtra,
        // DATA_OBJECT as the network code and CONTENT as the starting caption.
        Intent intent = new Intent(activity, PBQueuePostActivity.class);
        intent.putExtra("POST_OBJECT", post);
        intent.putExtra("DATA_OBJECT", network);
        intent.putExtra("CONTENT", content);
        activity.startActivity(intent);
    }


    /**
     * Opens the queue screen for a post id on a specific network.
     *
     * @param activity , calling context
     * @param postId
     * @param network
     */
    public static void queue(Activity activity, int postId, @ShareNetwork int network, String content) {

        // Same extras as the other overload, but with POST_ID_EXTRA instead of POST_OBJECT, so
        // hookUpPresenter takes the id-based startPresenting path.
        Intent intent = new Intent(activity, PBQueuePostActivity.class);
        intent.putExtra("POST_ID_EXTRA", postId);
        intent.putExtra("DATA_OBJECT", network);
        intent.putExtra("CONTENT", content);
        activity.startActivity(intent);
    }

    @Override
    public void enableShare(boolean enable) {
        // Only toggles enabled state; unlike showOrHideViolationBtn, the background color is left
        // unchanged.
        saveButton.setEnabled(enable);
    }

    @Override
    public void showOrHideViolationBtn(Compliance compliance, @ShareNetwork int shareNetwork) {
        // Results for another network are ignored. Save is enabled and tinted only when
        // showOrHideViolation allows sharing and shareValid is true; otherwise it is disabled and
        // greyed. For example, a type 1 result makes showOrHideViolation return false, so the
        // button is disabled even with shareValid true.
        if (shareNetwork == network) {
            if (showOrHideViolation(compliance, shareNetwork) && shareValid) {
                saveButton.setEnabled(true);
                saveButton.setBackgroundColor(getResources().getColor(R.color.pb_auth_default_tint_color));

            } else {
                saveButton.setEnabled(false);
                saveButton.setBackgroundColor(getResources().getColor(R.color.pb_toolbar_color_control_normal));
            }
        }
    }

    /**
     * Network code from the DATA_OBJECT extra, 0 until hookUpPresenter reads it. It filters out
     * compliance results meant for other networks and tags outgoing ComplianceCheckEvents.
     */
    int network = 0;

    /**
     * Returns whether sharing may go ahead and updates the label and highlights along the way. A
     * null type hides the label, clears highlights and returns true. Type 0 shows flagged text in
     * yellow and still returns true. Types 1 and 2 show prohibited or too-many text and return
     * false. Any other type returns true and leaves the UI untouched, and so does a result for
     * another network.
     */
    @Override
    public Boolean showOrHideViolation(Compliance compliance, @ShareNetwork int shareNetwork) {
        if (network != shareNetwork) {
            //do nothing if not the correct network
            return true;
        }
        Boolean showButton = false;
        Context complianceContext = complianceView.getContext();
        if (compliance.type != null) {
            switch (compliance.type) {
                case 0:
                    complianceView.setText(R.string.pb_compliance_flagged);
                    complianceView.setTextColor(ContextCompat.getColor(complianceContext, R.color.pb_yellow));
                    showButton = true;
                    break;
                case 1:
                    complianceView.setText(R.string.pb_compliance_prohibited);
                    complianceView.setTextColor(ContextCompat.getColor(complianceContext, R.color.pb_red));
                    break;
                case 2:
                    complianceView.setText(R.string.pb_compliance_flagged_too_many);
                    complianceView.setTextColor(ContextCompat.getColor(complianceContext, R.color.pb_yellow));
                    break;
                default:
                    return true;
            }
            //highlight the words.
            if (compliance.type == 0 || compliance.type == 1 || compliance.type == 2) {
                // Earlier highlights are overlaid first so that words which are no longer flagged
                // lose their color before the new spans go on.
                clearSpans();
                ContentMetadata metadata = compliance.contentMetadata;
                SpannableString contentSpan = new SpannableString(captionEdit.getText());
                // Limited words get a yellow background; prohibited words in the next loop get a
                // red background with white text.
                for (String word : metadata.limitedSet) {
                    for (IntRange range : Helper.matchesInJava(compliance.content, word)) {
                        // Ranges are found in compliance.content but applied to the current
                        // caption, which may have changed since the check. A range ending past the
                        // caption length is skipped so setSpan never gets an end beyond the text.
                        if (range.getLast() > contentSpan.length()) continue;
                        BackgroundColorSpan fcsRef = new BackgroundColorSpan(ContextCompat.getColor(complianceContext, R.color.pb_yellow));
                        // getLast() is already exclusive (Matcher.end()), as setSpan's end is.
                        contentSpan.setSpan(fcsRef, range.getFirst(), range.getLast(), 0);
                    }
                }

                for (String word : metadata.prohibitedSet) {
                    for (IntRange range : Helper.matchesInJava(compliance.content, word)) {
                        if (range.getLast() > contentSpan.length()) continue;
                        BackgroundColorSpan fcsRef = new BackgroundColorSpan(ContextCompat.getColor(complianceContext, R.color.pb_red));
                        contentSpan.setSpan(fcsRef, range.getFirst(), range.getLast(), 0);
                        contentSpan.setSpan(new ForegroundColorSpan(Color.WHITE), range.getFirst(), range.getLast(), 0);
                    }
                }

                // The watcher is detached while the text is replaced; otherwise setText would fire
                // afterTextChanged and send a fresh ComplianceCheckEvent for text that only gained
                // spans.
                captionEdit.removeTextChangedListener(complianceWatcher);
                // setText moves the cursor, so its position is saved and restored, clamped to the
                // text length; for example, a cursor at 12 in a 10-character text goes to 10.
                int cursorPosition = captionEdit.getSelectionStart();
                if(cursorPosition > contentSpan.length())
                    cursorPosition = contentSpan.length();
                captionEdit.setText(contentSpan);
                captionEdit.setSelection(cursorPosition);
                captionEdit.addTextChangedListener(complianceWatcher);
            }
            complianceLayout.setVisibility(View.VISIBLE);
            return showButton;
        } else {
            // A null type means no compliance issue: the label is hidden, highlights are overlaid
            // and sharing is allowed.
            complianceLayout.setVisibility(View.GONE);
            clearSpans();
            return true;
        }
    }

    /**
     * Lays a background span with color value 0 and a foreground span in the normal text color
     * over the whole caption, then swaps the text in. It uses the same watcher-detach and
     * cursor-restore steps as the highlighting code.
     */
    private void clearSpans() {

        Editable previousText = captionEdit.getText();

        SpannableString contentSpan = new SpannableString(captionEdit.getText());
        BackgroundColorSpan fcsRef = new BackgroundColorSpan(0);
        contentSpan.setSpan(fcsRef, 0, previousText.length(), 0);
        contentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.pb_text)), 0, previousText.length(), 0);

        captionEdit.removeTextChangedListener(complianceWatcher);
        int cursorPosition = captionEdit.getSelectionStart();
        if (cursorPosition > contentSpan.length())
            cursorPosition = contentSpan.length();
        captionEdit.setText(contentSpan);
        captionEdit.setSelection(cursorPosition);
        captionEdit.addTextChangedListener(complianceWatcher);

    }

    /**
     * Reset to true when the caption is emptied; together with the compliance result it decides
     * whether save is enabled.
     */
    Boolean shareValid = true;
    /**
     * A non-empty caption is sent as a ComplianceCheckEvent for the current network. An empty
     * caption instead hides the compliance label, sets shareValid and sends the event with null
     * content.
     */
    PBSimpleTextWatcher complianceWatcher = new PBSimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (!TextUtils.isEmpty(s)) {
                RxBus.getInstance().send(new ComplianceCheckEvent(network, s.toString()));
            } else {
                shareValid = true;
                complianceLayout.setVisibility(View.GONE);
                RxBus.getInstance().send(new ComplianceCheckEvent(network, null));
            }
        }
    };

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        Intent intent = getIntent();
        // Without either post extra there is nothing to queue, so the screen closes before any
        // presenter call.
        if (!intent.hasExtra("POST_OBJECT") && !intent.hasExtra("POST_ID_EXTRA")) {
            finish();
            return;
        }

        saveButton.setBackgroundColor(PBViewUtils.getBrandingColor(this));

        // When the user swipes the sheet away, the activity finishes through
        // mBottomSheetBehaviorCallback.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        // Injection runs after the early-finish check; presenter stays null before this line, so
        // this call must come before startPresenting.
        AndroidInjection.inject(this);

        // A missing network extra falls back to 0.
        network = intent.getIntExtra("DATA_OBJECT", 0);
        String message;
        // POST_OBJECT takes priority when both post extras are present.
        if(intent.hasExtra("POST_OBJECT")){
            PBPost post = (PBPost) intent.getSerializableExtra("POST_OBJECT");
            message = intent.getStringExtra("CONTENT");
            presenter.startPresenting(post, network, message,false);

        }else if (intent.hasExtra("POST_ID_EXTRA")){
            message = intent.getStringExtra("CONTENT");
            // -1 is only a fallback, since this branch runs only when the key exists.
            int postId = intent.getIntExtra("POST_ID_EXTRA", -1);
            presenter.startPresenting(postId, network, message);

        }


    }

    @OnClick(R.id.pb_queue_option_fb_date)
    public void fbConfigureDateClicked() {
        // Each date or time click passes the label's current text: after a reset it is the select
        // prompt, after a set-queued call it is the queued value.
        presenter.configureFbDate(fbDateLabel.getText().toString());

    }

    @OnClick(R.id.pb_queue_option_fb_time)
    public void fbConfigureTimeClicked() {
        presenter.configureFbTime(fbTimeLabel.getText().toString());
    }

    @OnClick(R.id.pb_queue_option_twitter_date)
    public void twitterConfigureDateClicked() {
        presenter.configureTwitterDate(twitterDateLabel.getText().toString());
    }

    @OnClick(R.id.pb_queue_option_twitter_time)
    public void twitterConfigureTimeClicked() {
        presenter.configureTwitterTime(twitterTimeLabel.getText().toString());
    }

    @OnClick(R.id.pb_queue_option_linkedIn_date)
    public void linkedInConfigureDateClicked() {
        presenter.configureLinkedInDate(linkedInDateLabel.getText().toString());
    }

    @OnClick(R.id.pb_queue_option_linkedIn_time)
    public void linkedInConfigureTimeClicked() {
        presenter.configureLinkedInTime(linkedInTimeLabel.getText().toString());
    }

    @OnClick({R.id.pb_queue_option_fb_cancel, R.id.pb_queue_option_twitter_cancel, R.id.pb_queue_option_linkedIn_cancel})
    public void cancelOptionClicked(View v) {

        // The view id tells the presenter which of the three networks was cancelled.
        presenter.queuedNetworkCancelled(v.getId());
    }

    @OnClick(R.id.pb_queue_post_save)
    public void onSaveClick() {
        presenter.onSaveClicked();
    }

    @OnClick(R.id.rootCoordinatorLayout)
    public void onOutSideClick() {
        // A tap outside the sheet goes through the same callback as a swipe-away, with
        // STATE_HIDDEN, so both end the activity the same way.
        mBottomSheetBehaviorCallback.onStateChanged(bottomSheet, BottomSheetBehavior.STATE_HIDDEN);
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View view, int newState) {
                    // Only the hidden state finishes, through supportFinishAfterTransition so any
                    // exit transition runs; other states and sliding do nothing.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        supportFinishAfterTransition();
                    }
                }

                @Override
                public void onSlide(@NonNull View view, float v) {

                }

            };

    @Override
    public void disableNetwork(@ShareNetwork int network) {
        // Only Twitter, Facebook and LinkedIn have a view here; other codes change nothing.
        switch (network) {
            case ShareNetwork.FACEBOOK:
                fbView.setVisibility(View.GONE);
                break;

            case ShareNetwork.TWITTER:
                twitterView.setVisibility(View.GONE);
                break;

            case ShareNetwork.LINKEDIN:
                linkedInView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showPostContent(String image, String content, String url) {
        // Each part of the preview is hidden when its value is null or empty, which
        // TextUtils.isEmpty covers. Images load through Glide with a divider-colored placeholder
        // and error image and a cross-fade.
        if (TextUtils.isEmpty(image)) {
            imageView_share.setVisibility(View.GONE);
        } else {
            GlideApp.with(this)
                    .load(image)
                    .placeholder(R.color.pb_list_divider)
                    .error(R.color.pb_list_divider)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView_share);
        }

        if (TextUtils.isEmpty(url)) {
            shareLink_share.setVisibility(View.GONE);
        } else {
            shareLink_share.setText(url);
        }

        if (TextUtils.isEmpty(content)) {
            shareContent_share.setVisibility(View.GONE);
        } else {
            // Content goes through Helper.transformHtml before it is shown.
            shareContent_share.setText(Helper.transformHtml(content));
        }
    }

    /**
     * Character limit set for Twitter and LinkedIn captions in configureCaption; it stays 0 for
     * other networks.
     */
    int counterLimit = 0;

    /**
     * Sets the hint, counter and starting text per network, then decides whether the caption area
     * shows at all. Only the Facebook case writes the caption inside the switch; the others get it
     * from the shouldDefaultCaption branch. When that flag is false, both the caption and content
     * layouts are hidden.
     */
    @Override
    public void configureCaption(int network, String caption, Boolean editable, Boolean shouldDefaultCaption, Boolean isPhoto) {
        switch (network) {
            case ShareNetwork.FACEBOOK:
                captionEdit.setHint(R.string.pb_share_hint_fb);
                captionEdit.setText(caption);
                captionEdit.setSelection(captionEdit.getText().length());
                break;

            case ShareNetwork.TWITTER:
                captionEditTil.setCounterEnabled(true);
                captionEdit.setSelection(captionEdit.getText().length());
                counterLimit = getResources().getInteger(R.integer.pb_max_twitter_length);
                if (!isPhoto) {
                    // For a post with a link 24 characters are held back from the limit, e.g. a
                    // 280 limit becomes 256.
                    counterLimit -= 24;
                }
                captionEditTil.setCounterMaxLength(counterLimit);
                captionEditTil.setCounterTextAppearance(24);
                captionEdit.setHint(R.string.pb_share_hint_twitter);
                break;

            case ShareNetwork.LINKEDIN:
                captionEditTil.setCounterEnabled(true);
                captionEdit.setSelection(captionEdit.getText().length());
                // Same 24-character hold-back for links as Twitter, so a limit L becomes L minus
                // 24.
                counterLimit = getResources().getInteger(R.integer.pb_max_linkedin_length);
                if (!isPhoto) {
                    counterLimit -= 24;
                }
                captionEditTil.setCounterMaxLength(counterLimit);
                captionEditTil.setCounterTextAppearance(24);
                captionEdit.setHint(R.string.pb_share_hint_linkedIn);
                break;
            default:
                // NATIVE only changes the hint; any other unknown code keeps the layout's
                // defaults.
                if (network == ShareNetwork.NATIVE) {

                    captionEdit.setHint(R.string.pb_share_hint_more);
                    captionEdit.setSelection(captionEdit.getText().length());
                    break;
                }
        }

        if (shouldDefaultCaption) {
            captionEdit.setText(caption);

            // editable only matters when the caption is shown; the field is locked when it is
            // false.
            if (!editable) {
                captionEdit.setEnabled(false);
            } else {
                captionEdit.setEnabled(true);

            }
        } else {
            captionEditLayout.setVisibility(View.GONE);
            contentLayout_share.setVisibility(View.GONE);
        }
        // The watcher is attached only after the caption text has been set, so filling the field
        // here sends no ComplianceCheckEvent; later edits do.
        captionEdit.addTextChangedListener(complianceWatcher);
    }

    @Override
    public String getCaptionEdit() {
        return captionEdit.getText().toString();
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_queue_post;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    /**
     * A reset puts back the grey icon and the select prompts, and hides cancel with INVISIBLE,
     * which keeps its space in the row. The matching set-queued method reverses each step.
     */
    @Override
    public void resetFacebook() {
        fbIcon.setImageResource(R.drawable.share_facebook_grey);
        fbDateLabel.setText(R.string.pb_manual_queue_select_date);
        fbTimeLabel.setText(R.string.pb_manual_queue_select_time);
        fbCancel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetTwitter() {
        twitterIcon.setImageResource(R.drawable.share_twitter_grey);
        twitterDateLabel.setText(R.string.pb_manual_queue_select_date);
        twitterTimeLabel.setText(R.string.pb_manual_queue_select_time);
        twitterCancel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetLinkedIn() {
        linkedInIcon.setImageResource(R.drawable.share_linkedin_grey);
        linkedInDateLabel.setText(R.string.pb_manual_queue_select_date);
        linkedInTimeLabel.setText(R.string.pb_manual_queue_select_time);
        linkedInCancel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setFacebookQueued(String date, String time) {
        fbIcon.setImageResource(R.drawable.share_facebook_20);
        fbDateLabel.setText(date);
        fbTimeLabel.setText(time);
        fbCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTwitterQueued(String date, String time) {
        twitterIcon.setImageResource(R.drawable.share_twitter_20);
        twitterDateLabel.setText(date);
        twitterTimeLabel.setText(time);
        twitterCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLinkedInQueued(String date, String time) {
        linkedInIcon.setImageResource(R.drawable.share_linkedin_20);
        linkedInDateLabel.setText(date);
        linkedInTimeLabel.setText(time);
        linkedInCancel.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog opens on defaultDate and blocks days before minDate. Its theme follows
     * Helper.isDarkTheme, and the chosen date comes back through onDateSet.
     */
    @Override
    public void showDatePicker(Calendar defaultDate, Calendar minDate) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                defaultDate.get(Calendar.YEAR),
                defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH)
        );
        int color = ContextCompat.getColor(this, R.color.mdtp_btn_color);
        datePickerDialog.setOkColor(color);
        datePickerDialog.setCancelColor(color);
        datePickerDialog.setMinDate(minDate);
        datePickerDialog.setThemeDark(com.bravimex.bravimex.utils.Helper.isDarkTheme(this));
        datePickerDialog.show(getSupportFragmentManager(), DatePickerDialog.class.getName());

    }

    @Override
    public void showTimePicker(Calendar defaultDate) {
        // The true argument selects 24-hour mode; the chosen time comes back through onTimeSet.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                defaultDate.get(Calendar.HOUR_OF_DAY),
                defaultDate.get(Calendar.MINUTE),
                true);
        int color = ContextCompat.getColor(this, R.color.mdtp_btn_color);
        timePickerDialog.setOkColor(color);
        timePickerDialog.setCancelColor(color);
        timePickerDialog.show(getSupportFragmentManager(), TimePickerDialog.class.getName());
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Picker results are passed on unchanged; the activity keeps no picked values of its own.
        presenter.onDateSet(year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        presenter.onTimeSet(hourOfDay, minute, second);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the presenter decides whether anything needs resubscribing.
        presenter.resubscribeIfNeeded();
    }

}
