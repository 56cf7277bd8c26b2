package com.bravimex.bravimex.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing, so callers override only what they need.
 */
public class PBSimpleTextWatcher implements TextWatcher {

    /**
     * Each callback is a no-op, so an override need not call super.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
