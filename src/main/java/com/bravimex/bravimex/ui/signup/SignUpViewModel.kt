/*
 * Runs the invite-based email sign-up flow. Assigning `invite` starts a lookup whose result fills
 * `inviteDetail`. `submitSignUpDetails` then picks one of two repository sign-up calls, depending
 * on whether that lookup has produced a value. `handleSignUp` turns the response code into
 * `viewState` and `passwordValid` events. The invite must be set before submitting, or the submit
 * does nothing.
 */
package com.bravimex.bravimex.ui.signup

import com.bravimex.bravimex.R
import com.bravimex.bravimex.repository.account.PBAccountRepository
import com.bravimex.bravimex.sdk.models.Invite
import com.bravimex.bravimex.sdk.models.InviteDetail
import com.bravimex.bravimex.sdk.models.body.SignUpBody
import com.bravimex.bravimex.sdk.models.body.SignUpCheckBody
import com.bravimex.bravimex.sdk.models.response.AuthResponse
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers

import io.reactivex.Observable

import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

class SignUpViewModel @Inject constructor(
    private val repository: PBAccountRepository,
    private val rxSchedulers: RxSchedulers
) : RxAwareViewModel() {

    /**
     * Assigning an invite with a non-null code starts `checkDetail` each time, even when the same
     * invite is assigned again. Assigning null only clears the field.
     */
    var invite: Invite? = null
        set(value) {
            field = value
            value?.code?.let { checkDetail(it) }
        }

    val viewState = SingleLiveEvent<ViewStateData>()
    val passwordValid = SingleLiveEvent<Boolean>()
    val inviteDetail = SingleLiveEvent<InviteDetail>()

    override fun subscribe() {

    }

    /**
     * The sub-domain may be null and is passed to `checkInvite` unchanged.
     */
    private fun checkDetail(code: String) {
        val subDomain = invite?.settings?.subDomain

        // Here `doOnSubscribe` sits upstream of `subscribeOn`, so it runs on the network thread;
        // that is why it uses `postValue`.
        repository.checkInvite(code, subDomain)
            .doOnSubscribe { viewState.postValue(ViewStateData(ViewState.LOADING)) }
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({
                // The stored detail later decides which sign-up request `submitSignUpDetails`
                // sends.
                inviteDetail.postValue(it)
                viewState.setValue(ViewStateData(ViewState.ERROR))
            }, {
                Timber.e(it)
                viewState.setValue(ViewStateData(ViewState.ERROR))
            }).also { disposables.add(it) }
    }

    fun submitSignUpDetails(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) {
        // With no invite or no code, no request is made and no state is emitted.
        val code = invite?.code ?: return
        // The invite's username is used unless it is an empty string
        val mEmail = if (invite?.username?.isEmpty() == true) email else invite!!.username

        // If the invite detail has loaded, a `SignUpCheckBody` is sent together with sub-domain,
        // code and email, and the password fills both of its password slots. Otherwise a full
        // `SignUpBody` is built.
        if (inviteDetail.value != null) {
            val signUpCheckBody = SignUpCheckBody(firstName, lastName, password, password)
            // A missing sub-domain ends the call silently.
            val subDomain = invite?.settings?.subDomain ?: return
            handleSignUp(repository.signUp(subDomain, code, mEmail, signUpCheckBody))
        } else {
            // The device's zone id, such as "Europe/Berlin", is sent with the new account.
            val tz = TimeZone.getDefault()
            handleSignUp(
                repository.signUp(
                    SignUpBody(
                        mEmail, firstName, lastName, password,
                        code, tz.id, invite?.companyName ?: return
                    )
                )
            )
        }
    }

    /**
     * Subscribes to either sign-up request and registers the subscription in `disposables`.
     */
    private fun handleSignUp(observable: Observable<AuthResponse>) {
        // `doOnSubscribe` sits below `subscribeOn`, so it runs on the caller's thread, which
        // allows `setValue` when submit is called from the UI.
        observable.subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe { viewState.setValue(ViewStateData(ViewState.LOADING)) }
            .subscribe({
                // `error` carries a status code. For example, 304 maps to the user-exists message,
                // and any code not listed maps to the default auth error.
                when (it.error) {
                    200 -> viewState.postValue(ViewStateData(ViewState.SUCCESS))
                    304 -> viewState.postValue(
                        ViewStateData(
                            ViewState.ERROR,
                            R.string.pb_error_user_exists
                        )
                    )
                    307 -> viewState.postValue(
                        ViewStateData(
                            ViewState.ERROR,
                            R.string.pb_error_signup
                        )
                    )
                    431 -> {
                        viewState.postValue(ViewStateData(ViewState.ERROR))
                        // The screen gets a separate signal that the password was rejected, in
                        // addition to the error state.
                        passwordValid.setValue(false)
                    }
                    else -> viewState.postValue(
                        ViewStateData(
                            ViewState.ERROR,
                            R.string.pb_auth_default_error
                        )
                    )
                }
            }, {
                // Transport failures or thrown exceptions land here, not in the code switch.
                Timber.e(it)
                viewState.setValue(ViewStateData(ViewState.ERROR, R.string.pb_auth_default_error))
            }).also { disposables.add(it) }
    }
}
