package com.bravimex.bravimex.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

/**
 * A screen's place for its error snackbars: shows a message given as a string resource or as text.
 */
class PBSnackbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    /**
     * When both are given, the resource wins; with neither, nothing is shown. Either message stays
     * up for Snackbar.LENGTH_LONG.
     */
    fun show(@StringRes errorRes: Int? = null, message: String? = null) {
        when {
            errorRes != null -> PBSnackbar.show(this, errorRes, Snackbar.LENGTH_LONG)
            message != null -> PBSnackbar.show(this, message, Snackbar.LENGTH_LONG)
        }
    }
}
