/*
 * Shows a bottom sheet of actions for one post and relays each choice. The post travels in the
 * fragment arguments, and initialize reads it, injects the presenter and starts it. The presenter
 * then sets labels and hides rows through the View methods. Each click goes straight to the
 * presenter, and the presenter's notify calls pass the result to the callback and close the sheet.
 * The callback comes from newInstance or, failing that, from an attached context that implements
 * PostOptionsCallback.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PBPostOptionsFragment extends PBBottomSheetDialogFragment implements PBPostOptionsContract.View {

    @BindView(R.id.pb_post_option_save_icon)
    ImageView saveIcon;
    @BindView(R.id.pb_post_option_save_title)
    TextView saveTitle;
    @BindView(R.id.pb_post_option_save_desc)
    TextView saveDescription;
    @BindView(R.id.pb_post_option_subscribe)
    View notificationsSubscribe;
    @BindView(R.id.pb_post_option_subscribe_icon)
    ImageView subscribeIcon;
    @BindView(R.id.pb_post_option_subscribe_title)
    TextView subscribeTitle;
    @BindView(R.id.pb_post_option_link)
    View linkView;

    @Inject
    PBPostOptionsPresenter presenter;

    /**
     * Only newInstance or onAttach sets this; when neither supplies one it stays null and the
     * notify methods just dismiss.
     */
    private PostOptionsCallback callback;

    public PBPostOptionsFragment() {

    }

    /**
     * The callback is held in a field, not the bundle, so a fragment recreated by the system takes
     * the screen that shows it as its callback in onAttach; the notify methods skip a null one.
     */
    public static PBPostOptionsFragment newInstance(PBPost post, PostOptionsCallback callback) {
        PBPostOptionsFragment fragment = new PBPostOptionsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA_OBJECT", post);
        fragment.setArguments(bundle);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A callback given to newInstance wins over the context, and the context is used only when
        // it implements the interface.
        if (callback == null && context instanceof PostOptionsCallback) {
            callback = (PostOptionsCallback) context;
        }
    }

    @Override
    protected void initialize() {
        // Without arguments there is no post to present, so the sheet closes before injection and
        // the presenter is never started.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // The key must match the one written in newInstance, and the cast expects the PBPost
        // stored there.
        PBPost post = (PBPost) getArguments().get("DATA_OBJECT");
        // The presenter field stays null until this call, so injection has to come before
        // startPresenting.
        AndroidSupportInjection.inject(this);
        presenter.startPresenting(post);
    }

    @OnClick(R.id.pb_post_option_save)
    void onSavePostClicked() {
        presenter.onSavePostClicked();
    }

    @OnClick(R.id.pb_post_option_subscribe)
    void onSubscribePostClicked() {
        presenter.onSubscribeClicked();
    }

    @OnClick (R.id.pb_post_option_link)
    void onCopyLinkClicked() {
        presenter.onCopyLinkClicked();
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_fragment_post_options;
    }

    @Override
    public void setSavePostLabel(int savePostImage, int savePostText,
            int savePostDescription) {
        this.saveIcon.setImageResource(savePostImage);
        this.saveTitle.setText(savePostText);
        this.saveDescription.setText(savePostDescription);
    }

    @Override
    public void setSubscribePostLabel(int subscribePostText) {
        this.subscribeTitle.setText(subscribePostText);
    }

    @Override
    public void hideNotificationsSubscription() {
        notificationsSubscribe.setVisibility(View.GONE);
    }

    @Override
    public void hideGetShareLinkOption() {
        this.linkView.setVisibility(View.GONE);
    }

    @Override
    public void notifyPostChange(int postId) {
        // Dismiss runs whether or not a callback exists, so every action closes the sheet.
        if (this.callback != null) {
            this.callback.onPostOptionChanged(postId);
        }
        dismiss();
    }

    @Override
    public void notifyPostSubscriptionChange(PBPost post) {
        if (this.callback != null) {
            this.callback.onPostSubscriptionChanged(post);
        }
        dismiss();
    }

    @Override
    public void notifyCopyLink(PBPost post) {
        if (this.callback != null) {
            this.callback.onCopyPostLink(post);
        }
        dismiss();
    }
}
