/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife, then hooks up
 * the presenter before subclass initialization. It keeps at most one non-cancelable progress
 * dialog as a child fragment, replaces it with a success dialog in showSuccess, and forwards
 * snackbar messages to a hosting PBBaseActivity.
 */
package com.bravimex.bravimex.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravimex.bravimex.ui.custom.PBProgressFragment;

/**
 * BaseFragment - General abstract fragment which all Views can extend.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Current progress or success dialog, null when none is tracked; shared by
     * showProgressIndicator, hideProgressIndicator and showSuccess.
     */
    private PBProgressFragment progressFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding here makes the bound fields ready before onViewCreated runs hookUpPresenter and
        // initialize.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is hooked up before initialize, so subclass setup can rely on it.
        hookUpPresenter();
        initialize();
    }

    /**
     * Resource layout to use for inflation.
     *
     * @return layout resource id
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void showProgressIndicator() {
        // Only one progress dialog at a time; a call while one is shown or still pending does nothing.
        if (progressFragment != null && !progressFragment.isRemoving()) {
            return;
        }
        progressFragment = new PBProgressFragment();
        progressFragment.setCancelable(false);
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        progressFragment.show(getChildFragmentManager(), progressFragment.getTag());
    }

    @Override
    public void hideProgressIndicator() {
        // Dismiss is skipped when the fragment is detached or its activity is gone or finishing;
        // the reference is cleared in every case, so the next show creates a new dialog.
        if(progressFragment != null && !isDetached() && getActivity() != null && !getActivity().isFinishing()){
            progressFragment.dismiss();
        }
        progressFragment = null;
    }

    @Override
    public void showSnackBar(@StringRes int messageId, @SnackbarType int type) {
        // getString throws when the fragment is not attached to a context; that failure is
        // recorded to Crashlytics instead of crashing the app.
        try {
            showSnackBar(getString(messageId), type);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void showSnackBar(String message, @SnackbarType int type) {
        if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
            // The message is dropped unless the host is a PBBaseActivity, which does the actual
            // display.
            if (isAdded() && getActivity() != null && getActivity() instanceof PBBaseActivity) {
                ((PBBaseActivity) getActivity()).showSnackBar(message, type);
            }
        }
    }

    /**
     * Method that can be extended from views to initialize
     * them. This is executed after view gets created and all
     * UI is bound.
     */
    protected void initialize() {
    }

    @Override
    public void showSuccess(final boolean closeOnSuccess) {
        // Any progress dialog is dismissed first, so the success dialog replaces it instead of
        // stacking.
        hideProgressIndicator();
        // The callback finishes the host activity only when closeOnSuccess is true and an activity
        // is still attached.
        progressFragment = PBProgressFragment.newInstance(true, () -> {
            if (closeOnSuccess && getActivity() != null) {
                getActivity().finish();
            }
        });
        progressFragment.setCancelable(false);
        progressFragment.show(getChildFragmentManager(), progressFragment.getTag());
    }
}
