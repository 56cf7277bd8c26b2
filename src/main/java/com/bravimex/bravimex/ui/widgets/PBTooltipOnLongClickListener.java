/*
 * Long-click listener that shows a short Toast with a fixed message near the view that was
 * pressed.
 */
package com.bravimex.bravimex.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

public class PBTooltipOnLongClickListener implements View.OnLongClickListener {
    private String tooltipMessage;

    public PBTooltipOnLongClickListener(String tooltipMessage) {
        this.tooltipMessage = tooltipMessage;
    }

    @Override
    public boolean onLongClick(View v) {
        int[] screenPos = new int[2];
        Rect displayFrame = new Rect();
        v.getLocationOnScreen(screenPos);
        v.getWindowVisibleDisplayFrame(displayFrame);

        Context context = v.getContext();
        int width = v.getWidth();
        int height = v.getHeight();
        // The view's vertical and horizontal centers in screen pixels.
        int midY = screenPos[1] + height / 2;
        int x = screenPos[0] + width / 2;

        if (ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            // In left-to-right layouts, x becomes the distance from the right screen edge, which
            // serves as the offset for END gravity. For example, on a 1080 px screen a center at
            // 200 becomes 880.
            x = context.getResources().getDisplayMetrics().widthPixels - x;
        }

        Toast cheatSheet = Toast.makeText(context, tooltipMessage, Toast.LENGTH_SHORT);

        // Compares the view's middle with the visible frame's height to choose top or bottom
        // placement.
        if (midY < displayFrame.height()) {
            // Show along the top, horizontally at the view's center
            cheatSheet.setGravity(Gravity.TOP | Gravity.END, x, height);
        } else {
            // Show along the bottom center
            cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
        }

        cheatSheet.show();
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
