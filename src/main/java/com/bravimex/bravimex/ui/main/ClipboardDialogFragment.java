/*
 * Shows a dialog pinned to the top of the screen with a URL taken from copied text, and turns a
 * tap on it into a content suggestion. A caller passes the text to newInstance. Layout and binding
 * are set up in onCreateView, the text is checked and shown in onViewCreated, and the window is
 * placed and sized in onActivityCreated. A tap runs viewClicked, which opens
 * SuggestContentActivity with the full copied text and then closes the dialog. If nobody taps, the
 * dialog closes by itself after five seconds.
 */
package com.bravimex.bravimex.ui.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.VersionUtils;

import timber.log.Timber;

public class ClipboardDialogFragment extends DialogFragment {

  @BindView(R.id.pb_clipboard_url) TextView urlView;

  /**
   * Holds the copied text exactly as it was passed in, so the click handler can forward it
   * unchanged while the label shows only the extracted URL.
   */
  private String urlText;

  /**
   * Sets urlText directly on the new fragment rather than through an arguments bundle.
   */
  public static ClipboardDialogFragment newInstance(String urlText) {
    ClipboardDialogFragment fragment = new ClipboardDialogFragment();
    fragment.urlText = urlText;
    return fragment;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Copies the current window attributes before widening to MATCH_PARENT, so gravity, animation
    // and the other settings survive setAttributes.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setGravity(Gravity.TOP);
      window.getAttributes().windowAnimations = R.style.pb_clipboard_dialog_animation;
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.copyFrom(window.getAttributes());
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
    }
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.pb_copy_to_clipboard_layout, container, false);
    if (getDialog() != null) {
      // Drops the title bar; the window feature has to be requested before the dialog's content is
      // shown.
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // With null or empty text there is nothing to suggest, so the dialog closes at once and no
    // auto-dismiss timer is posted.
    if (TextUtils.isEmpty(urlText)) {
      dismiss();
      return;
    }

    urlView.setText(PBHelper.extractUrl(urlText));
    // Posted on the label so it runs on the UI thread 5000 ms later, and only if the dialog is
    // still showing. The state-loss variant lets it close even if the activity has already saved
    // its state; any failure is only logged.
    urlView.postDelayed(() -> {
      if (isVisible()) {
        try {
          dismissAllowingStateLoss();
        } catch (Exception e) {
          Timber.e(e);
        }
      }
    }, 5000);
  }

  @OnClick(R.id.pb_suggest_copy_clipboard_container) public void viewClicked() {
    try {
      Intent intent = new Intent(getContext(), SuggestContentActivity.class);
      intent.putExtra("SUGGEST_CONTENT", urlText);
      intent.putExtra("arg:source", "copied link");
      // Scene transition options are built only when VersionUtils reports L or newer; otherwise
      // null starts the activity with no transition.
      ActivityCompat.startActivity(requireActivity(), intent, VersionUtils.isAtLeastL()
          ? ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle() : null);

      dismissAllowingStateLoss();
    } catch (Exception ex) {
      Timber.e(ex);
    }
  }
}
