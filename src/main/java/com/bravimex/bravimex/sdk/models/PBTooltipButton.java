/*
 * Pairs a view with tooltip text. The view's behavior changes only once applyToolTip is called,
 * which installs a long-click listener carrying that text.
 */
package com.bravimex.bravimex.sdk.models;

import android.view.View;

import com.bravimex.bravimex.ui.widgets.PBTooltipOnLongClickListener;

public class PBTooltipButton {

    private View button;
    private String toolTip;

    public PBTooltipButton(View button, String toolTip) {
        this.button = button;
        this.toolTip = toolTip;
    }

    public void applyToolTip() {
        button.setOnLongClickListener(new PBTooltipOnLongClickListener(toolTip));
    }
}
