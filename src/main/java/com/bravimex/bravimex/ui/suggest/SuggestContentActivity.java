/*
 * Screen for writing a content suggestion with an optional image. The text can be prefilled from a
 * share intent or a SUGGEST_CONTENT extra, and the suggestion is submitted through the injected
 * presenter. Text and focus changes go to the presenter for validation, and the view methods let
 * the presenter set the button, the progress state and the suggested images. Images come from a
 * horizontal gallery adapter; this activity is its callback and feeds camera or gallery picks back
 * in through onActivityResult. Presenter subscriptions are cleared on pause and restarted on
 * resume or after a permission answer.
 */
package com.bravimex.bravimex.ui.suggest;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.GravitySnapHelper;
import com.bravimex.bravimex.ui.custom.bottomsheet.BottomSheetListDialog;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.PermissionUtil;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SuggestContentActivity extends PBBaseActivity implements SuggestContract.View, SuggestImagesAdapter.ImagesCallbacks {
    /**
     * Shared text must match this type exactly, while any type starting with the image prefix
     * counts as an image.
     */
    private static final String ACTION_TYPE_TEXT_PLAIN = "text/plain";
    private static final String ACTION_TYPE_IMAGE = "image/";
    /**
     * Extra naming where the screen was opened from; a missing or empty value falls back to "quick
     * actions".
     */
    public static final String SOURCE = "arg:source";

    /**
     * Both permission requests use this code, so onRequestPermissionsResult handles them the same
     * way.
     */
    private static final int RC_PERM = 23;
    /**
     * Pixel limit applied to both width and height for camera and gallery picks.
     */
    private static final int IMG_SIZE = 600;

    @BindView(R.id.pb_suggest_input) EditText suggestInput;
    @BindView(R.id.pb_suggest) AppCompatButton suggestBtn;
    @BindView(R.id.pb_suggest_gallery) RecyclerView gallery;

    @Inject SuggestPresenter presenter;

    private SuggestImagesAdapter suggestImagesAdapter;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        AndroidInjection.inject(this);

        // The adapter must exist before handleIntentActions, which may select a shared image into
        // it; the activity serves as both context and callback.
        suggestImagesAdapter = new SuggestImagesAdapter(this, this, true);

        String from = getIntent().getStringExtra(SOURCE);
        if (TextUtils.isEmpty(from)) {
            from = "quick actions";
        }
        presenter.startPresenting(from);

        if (getIntent() != null) {
            handleIntentActions(getIntent());
        }
    }

    private void handleIntentActions(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND with a declared type counts as a share. Other types extract nothing but
        // still mark the origin below.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (ACTION_TYPE_TEXT_PLAIN.equals(type)) {
                String message = intent.getStringExtra(Intent.EXTRA_TEXT);
                String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
                if (!TextUtils.isEmpty(message)) {
                    // The subject goes on its own line above the message unless the message
                    // already contains it. For example, subject "News" and message "link" give
                    // "News\nlink", while "News: link" stays unchanged.
                    if (!TextUtils.isEmpty(subject) && !message.contains(subject)) {
                        message = subject + "\n" + message;
                    }
                    suggestInput.setText(message);
                    suggestInput.setSelection(message.length());
                }
            } else if (type.startsWith(ACTION_TYPE_IMAGE)) {
                Uri image = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (image != null && suggestImagesAdapter != null) {
                    suggestImagesAdapter.selectImage(image);
                }
            }

            presenter.setSuggestOrigin();
        }

        // Runs after share handling, so a SUGGEST_CONTENT extra replaces any shared text; a null
        // value is ignored.
        if (intent.getExtras() != null && intent.getExtras().containsKey("SUGGEST_CONTENT")) {
            String prefill = intent.getExtras().getString("SUGGEST_CONTENT");
            if (prefill != null) {
                suggestInput.setText(prefill);
                suggestInput.setSelection(prefill.length());
            }
        }
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void initialiseView() {
        suggestBtn.setSupportBackgroundTintList(PBViewUtils.getBrandingTint(this, android.R.attr.state_enabled, Color.LTGRAY));

        // Horizontal image list; nested scrolling is turned off so it stays out of the parent's
        // nested scroll handling.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        llm.setStackFromEnd(false);

        gallery.setLayoutManager(llm);
        gallery.setNestedScrollingEnabled(false);
        gallery.setAdapter(suggestImagesAdapter);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(gallery);
    }

    @Override
    public void enableSuggestButton(boolean enable) {
        suggestBtn.setEnabled(enable);
    }

    @Override
    public void showFetchingImageProgress(boolean show) {
        suggestImagesAdapter.setFetchingImages(show);
    }

    @Override
    public void loadSuggestedImages(List<String> imageUrls) {
        Timber.d("Loading: [" + imageUrls + "]");
        // An empty list adds nothing to the adapter.
        if (!imageUrls.isEmpty()) {
            suggestImagesAdapter.addSuggestions(imageUrls);
        }
    }

    @Override
    public void showLoginScreen() {
        Intent loginIntent = new Intent(SuggestContentActivity.this, PBLoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // Focus, the keyboard and the permission prompt all wait until the enter animation
        // finishes.
        suggestInput.requestFocus();
        PBViewUtils.showIme(suggestInput);

        checkPermissions();
    }

    private void checkPermissions() {
        // Asks only when read-storage is not granted; the answer arrives in
        // onRequestPermissionsResult with RC_PERM.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_PERM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RC_PERM) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                suggestImagesAdapter.permissionsGranted(this);
            }
        }

        // Runs for any request code. The permission dialog pauses the screen, which clears
        // subscriptions in onPause.
        presenter.resubscribeIfNeeded();
    }

    // Lifecycle

    @Override protected int layoutRes() {
        return R.layout.pb_activity_suggest_content;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that no results reach the view while it is hidden.
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }

    // View interactions

    @OnTextChanged(R.id.pb_suggest_input)
    @OnFocusChange(R.id.pb_suggest_input)
    public void onTextOrFocusChanged() {
        // The raw, untrimmed text is validated here, while suggestClicked trims before submitting.
        String content = suggestInput.getText().toString();
        presenter.validateSuggestText(content);
    }

    @OnClick(R.id.pb_suggest)
    public void suggestClicked() {
        Uri selectedImage = suggestImagesAdapter.getSelectedImage();
        // Sends the URI string, or null when nothing is selected, which matches the contract's
        // nullable image.
        String image = (selectedImage != null)? selectedImage.toString() : null;
        presenter.suggestContent(suggestInput.getText().toString().trim(), image);
    }

    @Override
    public void onCameraClicked() {
        // Position 0 starts camera capture and position 1 the gallery; any other position does
        // nothing.
        BottomSheetListDialog dialog = BottomSheetListDialog.newInstance(R.array.pb_add_photo_options, position -> {
            switch (position) {
                case 0: {
                    ImagePicker.Companion.with(this)
                            .cameraOnly()
                            .maxResultSize(IMG_SIZE, IMG_SIZE)
                            .start();
                    break;
                }
                case 1: {
                    // The gallery needs read-storage. Without it, only the request is made, and
                    // the picker is not opened in this call.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_PERM);
                    } else {
                        ImagePicker.Companion.with(this)
                                .galleryOnly()
                                .maxResultSize(IMG_SIZE, IMG_SIZE)
                                .start();
                    }
                    break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void focusOnImage(int position) {
        gallery.scrollToPosition(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful ImagePicker result that carries a data URI selects an image; cancelled
        // or unrelated results are ignored.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                suggestImagesAdapter.selectImage(uri);
            }
        }
    }
}
