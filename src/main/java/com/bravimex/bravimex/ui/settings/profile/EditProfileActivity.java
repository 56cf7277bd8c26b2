/*
 * Shows the user's name fields and a round avatar, and sends the field texts, passed through
 * PBHelper.getTrimmedText, to the presenter on save. The change-picture button opens the
 * ImagePicker gallery. The picked image returns in onActivityResult, is resolved to a file path
 * and handed to the presenter, which then calls showAvatar to reload the image. hookUpPresenter
 * injects the presenter, wires the views and then starts it, and the presenter's subscriptions are
 * cleared in onStop.
 */
package com.bravimex.bravimex.ui.settings.profile;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.github.dhaval2404.imagepicker.ImagePicker;

import dagger.android.AndroidInjection;

import java.io.File;

import javax.inject.Inject;

/**
 * Edits the user's first and last name and changes or removes the profile picture.
 */
public class EditProfileActivity extends PBBaseActivity implements EditProfileContract.View {

    /**
     * Passed to the picker as the largest width and height in pixels, so a picked image is
     * requested at no more than 1024 by 1024.
     */
    private static final int IMG_SIZE = 1024;

    /**
     * Package-visible so the members injector in this package can assign it; null until
     * AndroidInjection runs.
     */
    @Inject EditProfilePresenter presenter;

    private ImageView avatarView;
    private EditText firstNameInput;
    private EditText lastNameInput;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        AndroidInjection.inject(this);

        avatarView = findViewById(R.id.pb_profile_avatar);
        firstNameInput = findViewById(R.id.pb_profile_first_name);
        lastNameInput = findViewById(R.id.pb_profile_last_name);

        // Gallery only, with no camera; the result comes back through onActivityResult under
        // ImagePicker.REQUEST_CODE.
        findViewById(R.id.pb_profile_change_picture).setOnClickListener(v ->
                ImagePicker.Companion.with(this)
                        .galleryOnly()
                        .maxResultSize(IMG_SIZE, IMG_SIZE)
                        .start());
        findViewById(R.id.pb_profile_remove_picture).setOnClickListener(v -> presenter.onRemovePictureClicked());
        // Reads both inputs at click time, so the saved names are whatever the fields hold then.
        findViewById(R.id.pb_profile_save).setOnClickListener(v ->
                presenter.onSaveClicked(PBHelper.getTrimmedText(firstNameInput), PBHelper.getTrimmedText(lastNameInput)));

        // Comes last, since the presenter may call showName and showAvatar at once from the cached
        // user.
        presenter.startPresenting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, cancelled picks and results without a Uri are ignored without any
        // message.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE
                && data != null && data.getData() != null) {
            String path = PBHelper.getPath(this, data.getData());
            // A Uri that PBHelper cannot turn into a path gets a warning snackbar instead of an
            // upload.
            if (path != null) {
                presenter.onPictureSelected(new File(path));
            } else {
                showSnackBar(R.string.pb_auth_default_error, SnackbarType.WARNING);
            }
        }
    }

    // EditProfileContract.View implementation

    @Override
    public void showName(String firstName, String lastName) {
        // Replaces anything already typed in both fields.
        firstNameInput.setText(firstName);
        lastNameInput.setText(lastName);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // The address of a changed picture is the same as before, so nothing cached is used.
        GlideApp.with(this)
                .load(avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .into(avatarView);
    }

    // Lifecycle

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_edit_profile;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void onStop() {
        // Runs before super.onStop so uploads or saves in flight stop reporting to a stopped
        // activity.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }
}
