package com.bravimex.bravimex.ui.settings

import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.constants.UiPref
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet to pick the app theme: day, night, as the system, or as the battery saver.
 */
class ThemeSettingDialogFragment : PBBottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SettingsViewModel

    override fun layoutRes() = R.layout.pb_fragment_theme_setting

    override fun initialize() {
        // This must run first. viewModelFactory is lateinit, and reading it earlier throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)

        val group = requireView().findViewById<RadioGroup>(R.id.pb_theme_group)
        // The current theme is checked before the listener is set, so it is not applied again.
        group.check(
            when (viewModel.uiPref) {
                // This when is exhaustive over UiPref, so a new enum value needs a button here to
                // compile.
                UiPref.DAY -> R.id.pb_theme_day
                UiPref.NIGHT -> R.id.pb_theme_night
                UiPref.FOLLOW_SYSTEM -> R.id.pb_theme_follow_system
                UiPref.BATTERY_SAVER -> R.id.pb_theme_battery_saver
            }
        )
        // Any id other than the three listed maps to follow-system. Each change saves, applies and
        // closes the sheet, so one pick is made per opening.
        group.setOnCheckedChangeListener { _, checkedId ->
            val pref = when (checkedId) {
                R.id.pb_theme_day -> UiPref.DAY
                R.id.pb_theme_night -> UiPref.NIGHT
                R.id.pb_theme_battery_saver -> UiPref.BATTERY_SAVER
                else -> UiPref.FOLLOW_SYSTEM
            }
            viewModel.setTheme(pref)
            dismiss()
        }
    }
}
