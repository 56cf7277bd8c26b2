/*
 * Small standalone Kotlin extensions for text search, ViewModel lookup, RecyclerView layout,
 * inflation, LiveData observation, status bar icons, number display and visibility. They share no
 * state. matchesIn returns ranges whose last value is the exclusive match end, and
 * ClickSpan.clickify relies on this.
 */
package com.bravimex.bravimex.utils

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.injection.ViewModelFactory

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Special Highlight Keyword within TextView
 */
fun String.matchesIn(word: String): ArrayList<IntRange> {
    // The lookarounds reject matches touching a word character. For "cat" in "cat, cats", only
    // 0..3 matches. word is matched literally.
    val pattern = Regex("(?<![\\w\\d])(${Regex.escape(word)})(?![\\w\\d])").toPattern()
    val matcher = pattern.matcher(this)
    val indices = ArrayList<IntRange>()
    // matcher.end() is exclusive but is stored as the range's last value. For example, "cat" in
    // "cat, cats" yields only 0..3, so size and iteration count one too many.
    while (matcher.find()) indices.add(IntRange(matcher.start(), matcher.end()))
    return indices
}

/**
 * ViewModel Injection
 */
inline fun <reified T : ViewModel> getViewModel(activity: FragmentActivity, factory: ViewModelFactory): T =
        ViewModelProviders.of(activity, factory)[T::class.java]

/**
 * Passing a Fragment scopes the ViewModel to that fragment, so it is a different instance from the
 * one the activity gets.
 */
inline fun <reified T : ViewModel> getViewModel(activity: Fragment, factory: ViewModelFactory): T =
    ViewModelProviders.of(activity, factory)[T::class.java]

/**
 * Handle URLSpan clicked callback
 */
private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, callback: (String) -> Unit) {
    // Puts a ClickableSpan in place of a URLSpan, on the same range and with the same flags, so a
    // tap calls the callback with the URL instead of opening it. If the span is not attached to
    // this builder, both positions are -1 and nothing changes.
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    if (start != -1 && end != -1) {
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                callback(span.url)
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }
}

/**
 * RecyclerView Layout
 */
fun RecyclerView.vertical() {
    layoutManager = LinearLayoutManager(context)
}

fun RecyclerView.horizontal() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

/**
 * Inflate Layout From Parent Anonymously
 */
fun inflateView(layoutResId: Int, parent: ViewGroup, attachToRoot: Boolean): View {
    return LayoutInflater.from(parent.context).inflate(layoutResId, parent, attachToRoot)
}

/**
 * LiveData with Lifecycle Owner Nonnull Notification
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (v : T) -> Unit) {
    // Null emissions are dropped silently, so the observer never runs for a null value.
    this.observe(owner, Observer { it?.let { v -> observer(v) } })
}

/**
 * The extension and this top-level function would compile to the same static JVM signature, so the
 * JvmName keeps them apart.
 */
@JvmName("observeLiveDataNonNull")
fun <T> observeNonNull(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: (v : T) -> Unit) =
    liveData.observeNonNull(lifecycleOwner, observer)

/**
 * Set Status Bar Icon Color
 */
fun Activity.clearLightStatusBar() {
    val decorView: View = window.decorView
    if (VersionUtils.isAtLeastM()) {
        // Only the light-status-bar bit is cleared, with AND NOT; the other visibility flags stay.
        // Below API 23 nothing changes.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

}

fun Activity.setLightStatusBar() {
    val decorView = window.decorView
    if (VersionUtils.isAtLeastM()) {
        var flags = decorView.systemUiVisibility
        // OR sets the bit for dark status bar icons and leaves the other flags as they are.
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = flags
    }
}

/**
 * Format Display Double Value
 */
@JvmName("displayValue")
fun display(value: Double?): String = value.display()

/**
 * Whole values drop the decimals: 5.0 gives "5". Other values are rounded half-up to two places
 * from their decimal string, so 1.005 gives "1.01". Building the BigDecimal straight from the
 * double would give "1.0". Trailing zeros are lost, so 1.10 gives "1.1".
 */
fun Double?.display(): String = when (this) {
    null -> "n/a"
    else -> {
        val value = this.toString()
        if (value.endsWith(".00") || value.endsWith(".0") || !value.contains("."))
            this.toInt().toString()
        else BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).toDouble().toString()
    }
}

/**
 * View Visibility
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * INVISIBLE hides the view but keeps its layout space. GONE also removes the space.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
