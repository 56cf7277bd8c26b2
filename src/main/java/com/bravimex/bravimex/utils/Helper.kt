/*
 * Static helpers for theming and text, callable from Java without INSTANCE. switchToTheme sets the
 * app-wide AppCompat night mode from a UiPref. isDarkTheme reads the night bits of the current
 * configuration. The other two helpers pass through to String.matchesIn and to HtmlCompat parsing
 * in legacy mode.
 */
package com.bravimex.bravimex.utils

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.text.Spanned

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.HtmlCompat

import com.bravimex.bravimex.sdk.constants.UiPref

object Helper {

    /**
        Switch between Day Mode & Night Mode
     **/
    @JvmStatic
    fun switchToTheme(pref: UiPref) {
        // The when is used as an expression and has no else branch. A new UiPref value will not
        // compile until it gets a branch here.
        val modeNight = when(pref) {
            UiPref.DAY             -> AppCompatDelegate.MODE_NIGHT_NO
            UiPref.NIGHT           -> AppCompatDelegate.MODE_NIGHT_YES
            UiPref.FOLLOW_SYSTEM   -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            UiPref.BATTERY_SAVER   -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
        // This sets the process-wide default night mode, and AppCompat then applies it to
        // activities.
        AppCompatDelegate.setDefaultNightMode(modeNight)
    }

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean {
        // Masking keeps only the night bits of uiMode. Both "undefined" and "no" give false.
        val nightModeFlags = context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK
        return nightModeFlags == UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun matchesInJava(content: String, word: String): ArrayList<IntRange> {
        return content.matchesIn(word)
    }

    @JvmStatic
    fun transformHtml(content: String): Spanned {
        // No image getter or tag handler is passed, so only tags that HtmlCompat handles itself
        // are styled.
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }
}
