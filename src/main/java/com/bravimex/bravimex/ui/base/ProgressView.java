/*
 * Contract for showing and hiding a blocking progress indicator, implemented by the base activity
 * and fragment.
 */
package com.bravimex.bravimex.ui.base;

public interface ProgressView {

    void showProgressIndicator();

    void hideProgressIndicator();
}
