/*
 * Shows a form with current, new and repeated password fields and sends the change to
 * ChangePasswordViewModel, then renders the view model's state as a progress indicator, a success
 * screen or a warning snackbar. One text watcher is shared by all three fields; on every edit it
 * recomputes the mismatch error and whether Save is visible. Injection in onCreate has to happen
 * before the view model is built, and the view model has to exist before onResume calls subscribe.
 */
package com.bravimex.bravimex.ui.settings.password

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.ui.base.SlidingActivity
import com.bravimex.bravimex.ui.base.SnackbarType
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.observeNonNull
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.pb_activity_change_password.*
import javax.inject.Inject

/**
 * The activity displaying UI to change the user's password.
 */
class ChangePasswordActivity : SlidingActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: ChangePasswordViewModel

    override fun layoutRes(): Int = R.layout.pb_activity_change_password

    override fun showHomeAsUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the ViewModelProviders call below, which reads viewModelFactory.
        AndroidInjection.inject(this)
        initUi()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        viewModel.viewState.observeNonNull(this) {
            // 1 = loading, 2 = success, 3 = error
            when (it.state) {
                // Loading only shows progress; success and error both hide it again.
                ViewState.LOADING -> showProgressIndicator()
                ViewState.SUCCESS -> {
                    hideProgressIndicator()
                    showSuccess(true)
                }
                ViewState.ERROR -> {
                    hideProgressIndicator()
                    // If no message resource is attached, the progress is hidden but nothing is
                    // shown.
                    it.errorRes?.let { errorRes ->
                        showSnackBar(errorRes, SnackbarType.WARNING)
                    }
                }
                else -> {/* do nothing */
                }
            }
        }
    }

    private fun initUi() {
        // watch the text fields to determine whether to show the save button
        val textWatcher = object : PBSimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // If any field's text is null, the watcher stops here and the error and button
                // keep their last state.
                val currentPassword = edtCurrentPassword.text?.toString() ?: return
                val newPassword = edtNewPassword.text?.toString() ?: return
                val repeatPassword = edtRepeatPassword.text?.toString() ?: return

                // show an error message for the repeat password if needed
                tilRepeatPassword.error =
                    if (repeatPassword.isNotEmpty() && newPassword.isNotEmpty() && repeatPassword != newPassword) {
                        // Example: new "abc" with repeat "ab" shows this error, but an empty
                        // repeat shows none until typing starts.
                        getString(R.string.pb_error_password_match)
                    } else {
                        null
                    }

                // show the save button if needed
                btnSave.visibility =
                    if (currentPassword.isNotEmpty() && newPassword.isNotEmpty() && newPassword == repeatPassword) {
                        // Example: current "x" with new and repeat both "abc" shows Save; the
                        // password policy is checked only in the view model.
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        // add watcher to each text field
        edtCurrentPassword.addTextChangedListener(textWatcher)
        // Sharing one watcher means an edit to any field re-checks all three together.
        edtNewPassword.addTextChangedListener(textWatcher)
        edtRepeatPassword.addTextChangedListener(textWatcher)

        btnSave.setOnClickListener {
            val currentPassword = edtCurrentPassword.text?.toString() ?: return@setOnClickListener
            val newPassword = edtNewPassword.text?.toString() ?: return@setOnClickListener
            val repeatPassword = edtRepeatPassword.text?.toString() ?: return@setOnClickListener
            // The view model checks the match again and posts an error if it fails.
            viewModel.changePassword(currentPassword, newPassword, repeatPassword)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the settings are fetched again each time the screen returns.
        viewModel.subscribe()
    }

}
