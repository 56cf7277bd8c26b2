/*
 * Shows the sign-up choices for the invite passed in the launching intent: Google and SAML buttons
 * according to its SSO settings, the company logo, a personalised header and a disclaimer with
 * clickable links. Email sign-up hands the same invite to `SignUpActivity`. SSO and Google clicks
 * are forwarded to `SocialSignUpViewModel`. The activity observes `viewState` to toggle progress
 * and show error snackbars, and observes `browserUrl` to open an external browser.
 */
package com.bravimex.bravimex.ui.signup.social

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.Invite
import com.bravimex.bravimex.ui.base.PBBaseActivity
import com.bravimex.bravimex.ui.base.SnackbarType
import com.bravimex.bravimex.ui.signup.SignUpActivity
import com.bravimex.bravimex.utils.ClickSpan
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.matchesIn
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.glide.GlideApp
import com.shobhitpuri.custombuttons.GoogleSignInButton

import dagger.android.AndroidInjection

import javax.inject.Inject

class SocialSignUpActivity : PBBaseActivity() {

    /**
     * Filled by `AndroidInjection.inject` in `onCreate`, before the view model is requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned after `initUi`, but the click listeners read it only when tapped, so they see the
     * assigned value.
     */
    private lateinit var viewModel: SocialSignUpViewModel

    override fun layoutRes() = R.layout.pb_activity_social_sign_up

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before `viewModelFactory` is used below.
        AndroidInjection.inject(this)

        // Without an invite there is nothing to show, so the activity closes. The return skips the
        // cast below.
        if (!intent.hasExtra("DATA_OBJECT")) {
            finish()
            return
        }

        val invite = intent.getSerializableExtra("DATA_OBJECT") as Invite
        initUi(invite)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SocialSignUpViewModel::class.java)
        // Hands the invite to the view model before its LiveData is observed.
        viewModel.setInvite(invite)
        observeNonNull(viewModel.viewState, this) {
            when (it.state) {
                ViewState.SUCCESS -> hideProgressIndicator()
                ViewState.LOADING -> showProgressIndicator()
                ViewState.ERROR -> {
                    hideProgressIndicator()
                    // A state can carry both a message string and a resource, and each one present
                    // gets its own snackbar.
                    it.errorMessage?.let { msg ->
                        showSnackBar(
                            msg,
                            SnackbarType.ERROR
                        )
                    }
                    it.errorRes?.let { res ->
                        showSnackBar(
                            res,
                            SnackbarType.ERROR
                        )
                    }
                }
            }
        }
        // Each emitted URL becomes a browsable VIEW intent.
        observeNonNull(viewModel.browserUrl, this) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // If no installed app can handle the URL, the request is dropped without feedback.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun initUi(invite: Invite) {
        // With null SSO settings, or a flag that is off, the button keeps the visibility set in
        // the layout.
        invite.settings?.ssoSettings?.let {
            if (it.isGoogleEnabled) {
                findViewById<GoogleSignInButton>(R.id.btnSignUpGoogle).visibility = View.VISIBLE
            }

            if (it.isSamlEnabled) {
                findViewById<MaterialButton>(R.id.btnSignUpSSo).visibility = View.VISIBLE
            }
        }

        GlideApp.with(this).load(invite.companyLogo)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(findViewById<ImageView>(R.id.brandedLogo))

        // The header keeps its layout text unless the invite has a non-empty username. The
        // username is formatted into an HTML string resource.
        if (!TextUtils.isEmpty(invite.username)) {
            findViewById<TextView>(R.id.signUpHeader).text = HtmlCompat.fromHtml(
                getString(R.string.pb_sign_up_header, invite.username),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // Make the privacy policy and terms of use phrases in the disclaimer clickable
        val disclaimerView = findViewById<TextView>(R.id.signUpDisclaimer)
        val disclaimerString = disclaimerView.text.toString()
        val privacyPolicyToken = getString(R.string.pb_settings_about_privacy_policy_title)
        // Only the first entry of the match list becomes clickable. An empty list leaves the
        // disclaimer text as it is.
        val privacyPolicyList = disclaimerString.matchesIn(privacyPolicyToken)
        if (privacyPolicyList.isNotEmpty()) {
            ClickSpan.clickify(disclaimerView, privacyPolicyList.first(),
                object : ClickSpan.OnClickListener {
                    override fun onClick() {
                        launchWebView("http://vendor.example/privacy-policy")
                    }
                })
        }

        // The text is read again after the privacy-policy span has been applied, so the second
        // search runs on the current view text.
        val termsString = disclaimerView.text.toString()
        val tou = getString(R.string.pb_terms_of_use)
        val touList = termsString.matchesIn(tou)
        if (touList.isNotEmpty()) {
            ClickSpan.clickify(disclaimerView, touList.first(),
                object : ClickSpan.OnClickListener {
                    override fun onClick() {
                        launchWebView("http://vendor.example/terms-of-use")
                    }

                })
        }

        // The invite is forwarded under the same "DATA_OBJECT" key that this activity reads in
        // `onCreate`.
        findViewById<MaterialButton>(R.id.btnSignUpEmail).setOnClickListener {
            val intent = Intent(this, SignUpActivity::class.java)
            intent.putExtra("DATA_OBJECT", invite)
            startActivity(intent)
        }

        findViewById<MaterialButton>(R.id.btnSignUpSSo).setOnClickListener {
            viewModel.signUpSSoClicked()
        }

        findViewById<GoogleSignInButton>(R.id.btnSignUpGoogle).setOnClickListener {
            viewModel.signUpGoogleClicked()
        }
    }

    /**
     * This runs on every start, not only the first, so the view model's `subscribe` is called
     * again after each return to the screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.subscribe()
    }
}
