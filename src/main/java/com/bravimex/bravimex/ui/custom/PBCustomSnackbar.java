/*
 * Shows a short message as a dialog pinned to the top of the screen at full width, with a
 * background color and icon picked by a SnackbarType value. newInstance stores the message and
 * type in fields. onCreateView inflates the layout and binds the three views, and
 * onActivityCreated positions the window. onViewCreated then styles the views from the stored
 * fields and schedules dismissal after five seconds.
 */
package com.bravimex.bravimex.ui.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;

import timber.log.Timber;

public class PBCustomSnackbar extends DialogFragment {

    @BindView(R.id.pb_snackbar_icon)
    ImageView icon;

    @BindView(R.id.pb_snackbar_text)
    TextView textView;

    @BindView(R.id.pb_snackbar_view)
    View rootView;

    private String message;

    @SnackbarType
    private int type;

    /**
     * Sets the fields directly on the new instance; onViewCreated reads them later to fill the
     * text and pick the colors.
     */
    public static PBCustomSnackbar newInstance(String message, @SnackbarType int type) {
        PBCustomSnackbar snackbar = new PBCustomSnackbar();
        snackbar.message = message;
        snackbar.type = type;
        return snackbar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Changing the width needs a full copy of the attributes passed back through
        // setAttributes. The animation style is written onto the live attributes first, so the
        // copy carries it along.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.getAttributes().windowAnimations = R.style.pb_clipboard_dialog_animation;
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(window.getAttributes());
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pb_snackbar, container, false);
        if (getDialog() != null) {
            // The title feature must be requested before the dialog gets its content, which
            // DialogFragment attaches after this method returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // Fills icon, textView and rootView, which onViewCreated uses without checks.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int color = PBViewUtils.getBrandingColor(view.getContext());
        // Stays null for INFO and unlisted types, so the icon keeps whatever image the layout
        // gives it.
        Drawable drawable = null;

        // INFO and any unlisted type keep the branding color. Only ERROR, WARNING and SUCCESS replace
        // the icon and color.
        switch (type) {
            case SnackbarType.INFO: // Hide the icon; use Brand color as base
                icon.setVisibility(View.GONE);
                break;
            case SnackbarType.ERROR:
                drawable = PBHelper.drawableFromRes(getContext(), R.drawable.ic_close_circle);
                color = Color.parseColor("#D50000");
                break;
            case SnackbarType.WARNING:
                drawable = PBHelper.drawableFromRes(getContext(), R.drawable.ic_info);
                color = Color.parseColor("#FFA900");
                break;
            case SnackbarType.SUCCESS:
                drawable = PBHelper.drawableFromRes(getContext(), R.drawable.ic_round_check);
                color = Color.parseColor("#53C19D");
                break;
        }

        rootView.setBackgroundColor(color);

        if (drawable != null) {
            icon.setImageDrawable(drawable);
        }

        textView.setText(message);

        // Dismiss in 5 seconds
        rootView.postDelayed(() -> {
            // Runs 5000 ms later on rootView's message queue. requireActivity throws once the
            // fragment is detached, and that exception is caught and logged instead of crashing.
            // dismissAllowingStateLoss is used because the activity may already have saved its
            // state by then.
            try {
                Activity activity = requireActivity();
                if (isVisible() && !activity.isFinishing()) {
                    dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }, 5000);
    }
}
