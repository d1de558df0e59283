package com.elsavia.catalog.ui.account.infos.addresses

import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.catalog.managers.ErrorHandler2
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.utils.ProfileUtils
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

class AccountAddressesPresenterImpl(skope: Scope) : BaseMvpPresenter<AccountAddressesView>(skope), AccountAddressesPresenter {

    private val TAG = "AccAddressesPreImpl"
    internal var userProfile: Profile? = null
    val errorHandler : ErrorHandler2 by inject()

    @Deprecated("ne sert à rien")
    internal fun handleJaltaLiaError(error: Throwable) {

        if (error is SessionExpiredException) {

            disconnect()

        } else if (error is JaltaLiaError) {

            Timber.d("JaltaLiaError ${error.data?.errorDescription}")
            // Revoked or expired tokens log the user out; other JaltaLia errors go to
            // errorHandler, non-JaltaLia errors to httpErrorManager.
            when (error.data?.errorDescription) {
                ErrorCode.REVOKED_TOKEN.error -> {
                    disconnect()
                }
                ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> {
                    disconnect()
                }
                else -> errorHandler.handleError(error, TAG)
            }

        } else httpErrorManager.handleError(error, presenter)
    }

    override fun detachView(retainInstance: Boolean) {
        // errorHandler is bound to the view only between attachView and detachView.
        errorHandler.detachView()
        super.detachView(retainInstance)
    }

    override fun attachView(view: AccountAddressesView) {
        super.attachView(view)
        errorHandler.attachView(view)
    }

    override fun loadProfile() = labor("loadProfile") {
            // Cancels before any profile request when nobody is logged in.
            if(!userRepo.isLoggedIn()) cancel("user not logged")
            execute {
                userRepo.getProfile().also {  userProfile = it }.let {
                    // A profile without addresses shows an empty list.
                    attachedView?.displayAddresses(it.addresses?.toList() ?: emptyList() )
                }

            }
            onNotTreatedError(::handleJaltaLiaError)
        }

    override fun setFavoriteProfileAddress(newFavoriteAddress: ProfileAddress) {

        labor("setFavoriteProfileAddress") {
            // Requires a profile cached by loadProfile; without one the labor is cancelled and
            // nothing is sent.
            val profile = userProfile ?: cancel("no profile")

            val newProfile = ProfileUtils.setFavoriteAddress(profile, newFavoriteAddress)

            execute {
                val updatedProfile = userRepo.updateProfile(newProfile)
                // Cache the returned profile so the next favorite change starts from it.
                userProfile = updatedProfile
                attachedView?.displayAddresses(updatedProfile.addresses?.toList() ?: emptyList())
            }

            onNotTreatedError(::handleJaltaLiaError)
        }
    }
}
