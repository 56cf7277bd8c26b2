/*
 * Subclasses supply a layout and initialize(). onCreateView inflates and binds the layout,
 * onViewCreated sets up the toolbar and then calls initialize(), and onDestroyView unbinds the
 * views.
 */
package com.bravimex.bravimex.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A full dialog whose layout is bound with ButterKnife; its optional toolbar closes it.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Stays null unless a subclass sets it before onViewCreated, for example through a binding.
     */
    @Nullable
    protected Toolbar toolbar;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> dismiss());
        }
        // Runs after the toolbar listener is set, so a subclass can replace that listener here.
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so unbinding clears the view fields. Setting the
        // Unbinder to null keeps a repeated onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Runs once the views are bound.
     */
    protected abstract void initialize();
}
