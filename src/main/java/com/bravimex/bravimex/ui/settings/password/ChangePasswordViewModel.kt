/*
 * Checks a password change request and sends it to the account repository, posting each stage as
 * ViewStateData on viewState. changePassword posts an error and stops before any network call if
 * the new password and its repeat differ or if the new password fails the policy. Otherwise the
 * repository call runs on the network scheduler and its result is handled on the main scheduler.
 * Subscriptions go into the base class's disposables.
 */
package com.bravimex.bravimex.ui.settings.password

import com.bravimex.bravimex.R
import com.bravimex.bravimex.repository.account.PBAccountRepository
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers
import javax.inject.Inject
import timber.log.Timber

class ChangePasswordViewModel @Inject constructor(private val accountRepository: PBAccountRepository,
                                                  private val rxSchedulers: RxSchedulers) : RxAwareViewModel() {

    companion object {
        /**
         * Requires at least one uppercase letter, one of the listed symbols, one digit, one
         * lowercase letter and at least 8 characters. For example "Passw0rd!" passes, but
         * "password1" fails because it has no uppercase letter or symbol.
         */
        private val PASSWORD_REGEX = Regex("^(?=.*[A-Z])(?=.*[()!@#\$%^&*])(?=.*[0-9])(?=.*[a-z]).{8,}\$")
    }

    var viewState = SingleLiveEvent<ViewStateData>()

    /**
     * Fetches the user settings and ignores the result; any error is only logged.
     */
    override fun subscribe() {
        // retrieve the latest settings
        disposables.add(accountRepository.userSettings
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({ /* do nothing */ }) { Timber.e(it) })
    }

    fun changePassword(password: String, newPassword: String, repeatPassword: String) {
        // validate the repeat password field matches
        if (newPassword != repeatPassword) {
            viewState.postValue(ViewStateData(ViewState.ERROR, R.string.pb_error_password_match))
            // No LOADING state is posted on this path, so the screen never shows progress.
            return
        }

        // validate the password against the password policy
        if (!PASSWORD_REGEX.matches(newPassword)) {
            viewState.postValue(ViewStateData(ViewState.ERROR, R.string.pb_error_sign_up_password_policy))
            return
        }

        // doOnSubscribe posts LOADING as the request starts.
        disposables.add(accountRepository.changePassword(password, newPassword)
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe { viewState.postValue(ViewStateData(ViewState.LOADING)) }
            .subscribe({
                when (it) {
                    // Only a result of 200 counts as success; 443 gives a specific message and any
                    // other value gives the default error.
                    200 -> viewState.postValue(ViewStateData(ViewState.SUCCESS))
                    443 -> viewState.postValue(
                        ViewStateData(
                            ViewState.ERROR,
                            R.string.pb_error_user_incorrect_confirmation_password
                        )
                    )
                    else -> viewState.postValue(ViewStateData(ViewState.ERROR, R.string.pb_auth_default_error))
                }
            }, {
                // A failed call ends the same way as an unknown result code, with the default
                // error message.
                Timber.e(it)
                viewState.postValue(ViewStateData(ViewState.ERROR, R.string.pb_auth_default_error))
            }))
    }
}
