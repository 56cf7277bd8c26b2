/*
 * Collects first name, last name, email and a confirmed password for the invite passed in the
 * launching intent, then submits them through SignUpViewModel. onCreate registers observers on the
 * view model's view state, password check and invite detail before it hands the invite to initUI
 * and then to the view model. Every text change re-runs validateInput, which shows the sign-up
 * button only when all fields are filled, the email matches the pattern and both passwords agree.
 * On success the task is cleared and restarted at PBSplashActivity. Typed names and email are kept
 * across recreation in the saved instance state.
 */
package com.bravimex.bravimex.ui.signup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.Invite
import com.bravimex.bravimex.ui.base.PBBaseActivity
import com.bravimex.bravimex.ui.base.SnackbarType
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher
import com.bravimex.bravimex.ui.splash.PBSplashActivity
import com.bravimex.bravimex.utils.ClickSpan
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.matchesIn
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.glide.GlideApp
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.pb_activity_sign_up.*
import javax.inject.Inject

class SignUpActivity : PBBaseActivity() {

    /**
     * Assigned in onCreate only after the intent check passes, so it stays unset if onCreate
     * returned early.
     */
    private lateinit var viewModel: SignUpViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Bundle keys for the three text fields written in onSaveInstanceState; neither password field
     * is saved.
     */
    companion object {
        private const val ARG_FIRST_NAME = "arg:first_name"
        private const val ARG_LAST_NAME = "arg:last_name"
        private const val ARG_EMAIL = "arg:email"
    }

    override fun layoutRes() = R.layout.pb_activity_sign_up

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills viewModelFactory, which the ViewModelProviders call below reads.
        AndroidInjection.inject(this)

        // Without the invite there is nothing to sign up against, so the activity closes before
        // any view model or view is set up; the cast below assumes the extra is an Invite.
        if (!intent.hasExtra("DATA_OBJECT")) {
            finish()
            return
        }
        val invite = intent.getSerializableExtra("DATA_OBJECT") as Invite

        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes and the observers re-attach to its current values.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpViewModel::class.java)
        viewModel.viewState.observeNonNull(this) { state ->
            state?.let {
                when (it.state) {
                    // loading
                    ViewState.LOADING -> showProgressIndicator()
                    // failed
                    ViewState.ERROR -> {
                        hideProgressIndicator()
                        // The text message and the resource are checked separately, and each
                        // non-null one is passed to showSnackBar in turn.
                        state.errorMessage?.let { showSnackBar(it, SnackbarType.ERROR) }
                        state.errorRes?.let { showSnackBar(it, SnackbarType.ERROR) }
                    }
                    // signed up
                    ViewState.SUCCESS -> {
                        hideProgressIndicator()
                        val intent = Intent(this, PBSplashActivity::class.java)
                        // NEW_TASK with CLEAR_TASK removes this activity and everything below it,
                        // so pressing back on the splash screen cannot return to sign-up.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
        viewModel.passwordValid.observeNonNull(this) { valid ->
            if (valid == false) {
                val dialog = AlertDialog.Builder(this)
                        .setMessage(R.string.pb_error_sign_up_password_policy)
                        .setPositiveButton(android.R.string.ok) { dialog, which ->
                            inputPassword.requestFocus()
                        }.create()
                dialog.show()
                // The font is applied after show() so the message view can be looked up. If
                // findViewById returns null, the default font stays.
                val typeface = ResourcesCompat.getFont(this, R.font.lato_regular)
                dialog.findViewById<TextView>(android.R.id.message)?.let { it.typeface = typeface }
            }
        }
        viewModel.inviteDetail.observeNonNull(this) { userDetail ->
            inputFirstName.setText(userDetail.name)
            inputLastName.setText(userDetail.surname)
            // Puts the cursor after the prefilled text; when the text is null the position is 0.
            inputFirstName.setSelection(inputFirstName.text?.length ?: 0)
            inputLastName.setSelection(inputLastName.text?.length ?: 0)
        }

        // initUI runs first, so the fields and their watchers are in place before the view model
        // receives the invite.
        initUI(invite)
        viewModel.invite = invite
    }

    private fun initUI(invite: Invite) {
        setSupportActionBar(pbToolbar)
        // The up arrow is enabled only for invites where hasSocial() is true.
        if (invite.hasSocial()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // A null or empty logo hides the image view, and nothing is loaded.
        if (TextUtils.isEmpty(invite.companyLogo)) {
            brandedLogo.visibility = View.GONE
        } else {
            GlideApp.with(this)
                    .load(invite.companyLogo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(brandedLogo)
        }

        signUpDisclaimer.let {
            val privacyTitle = getString(R.string.pb_settings_about_privacy_policy_title)
            // Only the first result of matchesIn is passed to ClickSpan.clickify. When the
            // localised title does not appear in the disclaimer text, that part stays plain.
            val privacyTitleIndex = signUpDisclaimer.text.toString().matchesIn(privacyTitle)
            if (privacyTitleIndex.isNotEmpty()) {
                ClickSpan.clickify(signUpDisclaimer, privacyTitleIndex.first(), object : ClickSpan.OnClickListener {
                    override fun onClick() = launchWebView("http://vendor.example/privacy-policy")
                })
            }

            val termsTitle = getString(R.string.pb_terms_of_use)
            val termsTitleIndex = signUpDisclaimer.text.toString().matchesIn(termsTitle)
            if (termsTitleIndex.isNotEmpty()) {
                ClickSpan.clickify(signUpDisclaimer, termsTitleIndex.first(), object : ClickSpan.OnClickListener {
                    override fun onClick() = launchWebView("http://vendor.example/terms-of-use")
                })
            }
        }

        // An invite with a username shows it as the hint and locks the field. validateInput then
        // accepts the email from that hint even though the field text stays empty.
        if (invite.username.isNotEmpty()) {
            inputEmail.hint = invite.username
            inputEmail.isEnabled = false
        }

        // Each of the five fields re-runs validateInput after every edit, so the button always
        // reflects the latest text in all of them.
        inputFirstName.addTextChangedListener(object : PBSimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validateInput()
            }
        })
        inputLastName.addTextChangedListener(object : PBSimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validateInput()
            }
        })
        inputEmail.addTextChangedListener(object : PBSimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validateInput()
            }
        })
        inputPassword.addTextChangedListener(object : PBSimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validateInput()
            }
        })
        inputPasswordConfirm.addTextChangedListener(object : PBSimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validateInput()
            }
        })

        inputFirstName.applyGravityListener()
        inputLastName.applyGravityListener()
        inputPassword.applyGravityListener()
        inputPasswordConfirm.applyGravityListener()
        inputEmail.applyGravityListener()

        // Runs once so the button starts hidden or shown according to the initial field contents.
        validateInput()

        btnSignUp.setOnClickListener { view ->
            val firstName = inputFirstName.text?.toString()
            val lastName = inputLastName.text?.toString()
            val password = inputPassword.text?.toString()
            val email = inputEmail.text?.toString()
            // Only null is guarded here, and emptiness and format are left to validateInput. With
            // a locked invite field, email is the empty field text, not the hint.
            if (firstName != null && lastName != null && password != null && email != null) {
                viewModel.submitSignUpDetails(firstName, lastName, email, password)
            }
        }
    }

    private fun validateInput() {
        // the email is valid either from the invite (shown as hint) or as typed by the user
        var isValid = !TextUtils.isEmpty(inputFirstName.text)
                && !TextUtils.isEmpty(inputLastName.text)
                && !TextUtils.isEmpty(inputPassword.text)
                && !TextUtils.isEmpty(inputPasswordConfirm.text)
                && (Patterns.EMAIL_ADDRESS.matcher(inputEmail.hint ?: "").matches()
                        || (!TextUtils.isEmpty(inputEmail.text) && Patterns.EMAIL_ADDRESS.matcher(inputEmail.text.toString()).matches()))

        // The match check runs only after every other check passed, so passwordMatchError keeps
        // its previous visibility while any earlier check fails.
        if (isValid) {
            val password = inputPassword.text?.toString()
            val passwordConfirm = inputPasswordConfirm.text?.toString()
            if (password != passwordConfirm) {
                passwordMatchError.visibility = View.VISIBLE
                isValid = false
            } else {
                passwordMatchError.visibility = View.GONE
            }
        }

        // The button is hidden with GONE rather than disabled, so an invalid form shows no button
        // at all.
        btnSignUp.visibility = if (isValid) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_FIRST_NAME, inputFirstName.text.toString())
        outState.putString(ARG_LAST_NAME, inputLastName.text.toString())
        outState.putString(ARG_EMAIL, inputEmail.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // setText fires the text watchers, so restoring also re-runs validateInput and the gravity
        // update. A missing key yields null, which the field shows as empty.
        inputFirstName.setText(savedInstanceState.getString(ARG_FIRST_NAME))
        inputFirstName.setSelection(inputFirstName.length())

        inputLastName.setText(savedInstanceState.getString(ARG_LAST_NAME))
        inputLastName.setSelection(inputLastName.length())

        // For a locked invite field the saved email is the empty text, so after restoring the hint
        // is still what the user sees.
        inputEmail.setText(savedInstanceState.getString(ARG_EMAIL))
        inputEmail.setSelection(inputEmail.length())
    }
}

/**
 * Aligns the field as the login screen does while it is edited: empty at the top-left, with text
 * centred.
 */
private fun EditText.applyGravityListener() {
    // Each call adds another watcher, and no gravity is set before the first edit, so the layout's
    // gravity applies until the text changes.
    addTextChangedListener(object : PBSimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            gravity = if (s.isNullOrEmpty()) Gravity.START or Gravity.TOP else Gravity.CENTER
        }
    })
}
