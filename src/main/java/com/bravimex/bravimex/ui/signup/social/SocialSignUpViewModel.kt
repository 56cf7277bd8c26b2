/*
 * Fetches a sign-up URL for either SAML or Google from the account repository, keyed by the
 * invite's code, and publishes the loading, success and error states and the URL through
 * single-shot live events. The invite has to be set with setInvite before either click handler
 * runs. On success, the auth state and type are written to the shared PBClientData instance before
 * the URL is posted. subscribe also listens on the RxBus for Google sign-in events and turns
 * failures into an error state. Every subscription is added to disposables.
 */
package com.bravimex.bravimex.ui.signup.social

import com.bravimex.bravimex.R
import com.bravimex.bravimex.repository.account.PBAccountRepository
import com.bravimex.bravimex.sdk.client.PBClientData
import com.bravimex.bravimex.sdk.constants.AuthType
import com.bravimex.bravimex.sdk.models.Invite
import com.bravimex.bravimex.sdk.rx.RxBus
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.ui.login.magiclink.events.GoogleSignInEvent
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers

import javax.inject.Inject

import timber.log.Timber

class SocialSignUpViewModel @Inject constructor(private val repository: PBAccountRepository,
        private val rxSchedulers: RxSchedulers) : RxAwareViewModel() {

    var browserUrl = SingleLiveEvent<String>()
    var viewState = SingleLiveEvent<ViewStateData>()
    /**
     * Because this is lateinit, calling signUpSSoClicked or signUpGoogleClicked before setInvite
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var invite: Invite

    override fun subscribe() {
        subScribeToAuthEvent()
    }

    // region Public API
    fun setInvite(invite: Invite) {
        this.invite = invite
    }

    /**
     * The first argument is the provider type sent to the repository; the second is the label that
     * gets stored as authType on success.
     */
    fun signUpSSoClicked() = fetchSignUpUrl("saml", "SSO")
    fun signUpGoogleClicked() = fetchSignUpUrl("google", "Google")
    // endregion

    // region Utils
    private fun fetchSignUpUrl(type: String, @AuthType authType: String) {
        // The request runs on the network scheduler and its results arrive on main; doOnSubscribe
        // posts LOADING before the request starts.
        disposables.add(repository.getSignUpUrl(type, invite.code)
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .doOnSubscribe { viewState.postValue(ViewStateData(ViewState.LOADING)) }
                .subscribe(
                        { url ->
                            viewState.postValue(ViewStateData(ViewState.SUCCESS))
                            // The auth state (1) and authType are written before browserUrl is
                            // posted, so they are already set when that event is emitted.
                            PBClientData.getInstance().authState = 1
                            PBClientData.getInstance().authType = authType
                            browserUrl.postValue(url)
                        },
                        { err ->
                            Timber.e(err)
                            // Every failure maps to the same generic message; the actual cause is
                            // only logged.
                            viewState.postValue(ViewStateData(
                                    ViewState.ERROR,
                                    R.string.pb_auth_default_error
                            ))
                        }
                ))
    }

    private fun subScribeToAuthEvent() {
        disposables.add(RxBus.getInstance()
                .toObservable(GoogleSignInEvent::class.java)
                .subscribe(
                        { event ->
                            if (!event.isSuccess) {
                                // A successful event posts nothing here, so only failures reach
                                // the view; an error on the bus stream is logged and ends this
                                // subscription.
                                viewState.postValue(ViewStateData(
                                        ViewState.ERROR,
                                        R.string.pb_auth_google_sign_in_failed
                                ))
                            }
                        },
                        { err -> Timber.e(err) }
                ))
    }
    // endregion
}
