package com.bravimex.bravimex.ui.base;

import androidx.annotation.StringRes;

/**
 * BaseView - General abstract view which all views can extend.
 */
public interface BaseView extends ProgressView {

    /**
     * Method to hook up the presenter, and to initialize
     * data calls for the view.
     */
    void hookUpPresenter();

    /**
     * Method to show snackbar notification to the user.
     *
     * @param messageId Message id to display
     * @param severity  Type of message indicates color of bar
     */
    void showSnackBar(@StringRes int messageId, @SnackbarType int severity);

    /**
     * Method to show snackbar notification to the user.
     *
     * @param message  Message to display
     * @param severity Type of message indicates color of bar
     */
    void showSnackBar(String message, @SnackbarType int severity);

    /**
     * Show success indicator.
     *
     * @param finishOnSuccess flag to finish the activity when done
     */
    void showSuccess(boolean finishOnSuccess);
}
