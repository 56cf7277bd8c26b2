/*
 * Draws a divider drawable below each attached RecyclerView child, spanning the padded width, on
 * top of the items; the second constructor can skip the last child.
 */
package com.bravimex.bravimex.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R

class RecyclerViewItemDecoration : RecyclerView.ItemDecoration {
    private var mDivider: Drawable? = null

    private var drawLastDivider: Boolean = true

    constructor(context: Context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.pb_divider)
    }

    constructor(context: Context, drawLastDivider: Boolean) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.pb_divider)
        this.drawLastDivider = drawLastDivider
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // With drawLastDivider false the last attached child gets no divider, e.g. 5 children draw
        // dividers under indices 0 to 3.
        var childCount = parent.childCount
        if (!drawLastDivider) {
            childCount -= 1
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts at the child's bottom margin edge and is as tall as the
            // drawable's intrinsic height, or zero with no drawable.
            val top = child.bottom + params.bottomMargin
            val bottom = top + (mDivider?.intrinsicHeight ?: 0)

            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c)
        }
    }
}
