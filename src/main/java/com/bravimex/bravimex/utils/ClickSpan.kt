/*
 * Makes part of a TextView's text bold and tappable, and draws it with no underline. clickify puts
 * a bold StyleSpan and a ClickSpan over the same range. If the text is already Spannable it is
 * changed in place; otherwise a SpannableString copy is set back on the view. It then makes sure
 * the view has a LinkMovementMethod, so taps reach the span and call the listener.
 */
package com.bravimex.bravimex.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

class ClickSpan(private val listener: OnClickListener) : ClickableSpan() {

    interface OnClickListener {
        fun onClick()
    }

    override fun onClick(view: View) {
        listener.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    companion object {
        fun clickify(view: TextView, range: IntRange, listener: OnClickListener) {
            val text: CharSequence = view.text
            val span = ClickSpan(listener)
            val start: Int = range.first
            // range.last is used as the exclusive span end, which matches the ranges from
            // matchesIn. For example, "cat" at the start of the text arrives as 0..3, and the span
            // covers indices 0 to 2.
            val end: Int = range.last
            // Only a start of -1 is treated as "no match"; every other range goes straight to
            // setSpan.
            if (start == -1)
                return
            if (text is Spannable) {
                text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val s: SpannableString = SpannableString.valueOf(text)
                s.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = s
            }
            // A ClickableSpan gets no taps unless the view uses a LinkMovementMethod. An existing
            // one is kept and any other method is replaced.
            val m: MovementMethod? = view.movementMethod
            if (m == null || m !is LinkMovementMethod)
                view.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
