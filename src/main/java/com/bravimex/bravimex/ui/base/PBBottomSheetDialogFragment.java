package com.bravimex.bravimex.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose layout is bound with ButterKnife before initialize() runs.
 */
public abstract class PBBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes(), container, false);
        // The binding is done before the view is returned, so the fields are set by the time
        // initialize() runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize() runs after super.onViewCreated and after onCreateView has bound the views.
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is null before onCreateView binds and after the first unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The behavior of the shown sheet, through which subclasses slide it away (STATE_HIDDEN
     * dismisses the dialog); null while no dialog is shown.
     */
    @Nullable
    protected BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        Dialog dialog = getDialog();
        // getDialog() is null before the dialog exists and after it is gone. instanceof is false
        // for null, so both cases return null.
        return dialog instanceof BottomSheetDialog ? ((BottomSheetDialog) dialog).getBehavior() : null;
    }

    @LayoutRes
    protected abstract int layoutRes();

    /**
     * Runs once the views are bound.
     */
    protected abstract void initialize();
}
