package com.bravimex.bravimex.ui.settings

import androidx.lifecycle.ViewModel
import com.bravimex.bravimex.sdk.constants.UiPref
import com.bravimex.bravimex.utils.Helper
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences
import javax.inject.Inject

/**
 * Holds the app theme the user picked: read from the preferences, saved there and applied.
 */
class SettingsViewModel @Inject constructor(private val pbPreferences: PBPreferences) : ViewModel() {

    val uiPref: UiPref
        get() = pbPreferences.uiPref

    /**
     * Saves before applying. The uiPref getter reads the preferences, so it returns the new value
     * at once.
     */
    fun setTheme(pref: UiPref) {
        pbPreferences.uiPref = pref
        Helper.switchToTheme(pref)
    }
}
