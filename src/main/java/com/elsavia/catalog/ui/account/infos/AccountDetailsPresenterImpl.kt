/*
 * Backs the account-details screen by loading and updating the user's profile through userRepo,
 * keeping the last loaded or updated profile in userProfile. It also builds billing addresses from
 * the view's inputs and the account-deletion URL from string resources. The city-form presenter
 * receives the delegated CityFormPresenter calls and is attached and detached together with this
 * presenter, as is the JaltaLia error manager. Email and phone queries prefer userProfile and fall
 * back to the repository's cached profile.
 */
package com.elsavia.catalog.ui.account.infos

import android.net.Uri
import com.elsavia.catalog.R
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.data.utils.ProfileAddressComponents as AddressFormatter
import com.elsavia.data.utils.ProfileAddressRecipient as NameFormatter
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.data.utils.contactPhoneNumber
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenter
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenterImpl
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * CityFormPresenter calls are forwarded to cityFormPresenter, which defaults to a new
 * CityFormPresenterImpl built on the same scope as this presenter.
 */
class AccountDetailsPresenterImpl(skope: Scope, val cityFormPresenter: CityFormPresenter = CityFormPresenterImpl(skope)) : BaseMvpPresenter<AccountDetailsView>(skope), AccountDetailsPresenter,
    CityFormPresenter by cityFormPresenter {
    private val logTag = TAG

    /**
     * Null until loadCredentials or updateProfile succeeds; while it is null, hasEmail,
     * hasPhoneNumber and profileEmail read userRepo.profile instead.
     */
    private var userProfile : Profile? = null

    companion object {
        const val TAG = "AccountDetailsPresImpl"
    }
    /**
     * Resolved from skope on first access and reused afterwards.
     */
    val errorHandler: JaltaLiaErrorManager by lazy { this.skope.get<JaltaLiaErrorManager>() }

    private fun handleError(error: Throwable) {
        httpErrorManager.handleError(error) { title, desc -> attachedView?.onError(title, desc) }
    }

    @Deprecated(message = "ne sert à rien")
    private fun handleJaltaLiaError(error: Throwable) {
        // A session-expired error, a revoked token or an invalid or expired access token all
        // disconnect the user; other JaltaLia errors go to errorHandler.
        if (error is SessionExpiredException) {
            disconnect()
        } else if (error is JaltaLiaError) {
            Timber.d("JaltaLiaError " + error.data?.errorDescription)
            if (error.data?.errorDescription == ErrorCode.REVOKED_TOKEN.error) {
                disconnect()
            } else if (error.data?.errorDescription == ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error) {
                disconnect()
            } else {
                errorHandler.handleError(error, logTag)
            }
        } else {
            // Errors that are neither go to httpErrorManager, and its title and description reach
            // the view only if one is still attached.
            httpErrorManager.handleError(error) { title, desc -> attachedView?.onError(title, desc) }
        }
    }

    override fun attachView(view: AccountDetailsView) {
        // This override replaces any delegated attachView, so the city-form presenter and the
        // error manager get the view explicitly before the base presenter does; detachView keeps
        // the same order.
        cityFormPresenter.attachView(view)
        errorHandler.attachView(view)
        super.attachView(view)
    }

    override fun createProfileAddress(isDefault: Boolean): ProfileAddress? {
        // Without an attached view there are no inputs to read, so no address is built.
        val view = attachedView ?: return null
        val street = AddressFormatter.format(view.inputAddress, view.inputAddressComplement, null, null)
        val cityName = view.inputCityName
        val postalCode = view.inputZipCode
        val country = view.inputCountry.countryCode

        val addressType = ProfileAddressType.billing
        val city = view.inputCity
        // Null when no city has been picked, which leaves the region field empty.
        val codeInsee = city?.insee

        val phoneNumber = PhoneFormatter.format(view.inputContactPhoneNumber, view.inputContactPhoneCountry)
        val fullname = NameFormatter.format(
            view.inputGender,
            view.inputFirstName,
            view.inputLastName
        )
        // the INSEE code of the city is sent in the region field
        return ProfileAddress(
            "Adresse de Facturation",
            isDefault,
            addressType,
            street,
            cityName,
            codeInsee,
            postalCode,
            country,
            recipient = fullname,
            phoneNumber = phoneNumber,
        )
    }

    override fun detachView(retainInstance: Boolean) {
        cityFormPresenter.detachView(retainInstance)
        errorHandler.detachView()
        super.detachView(retainInstance)
    }

    override val deleteAccountUrl: String
        get() {
            val host = context.getString(R.string.my_account_host)
            val uriBuilder = Uri.Builder().scheme("https").authority(host)
            val url = context.getString(R.string.profile_deletion_relative_url)
            // the relative url may carry a fragment after '#'
            val poundMark = url.indexOf("#")
            if (poundMark < 0) {
                return uriBuilder.path(url).build().toString()
            }
            val path = url.substring(0, poundMark)
            val fragment = url.substring(poundMark + 1)
            return uriBuilder.path(path).fragment(fragment).build().toString()
        }

    override val profile: Profile?
        get() = userProfile

    override fun hasEmail(): Boolean {
        userProfile?.let {
            // A loaded profile decides alone, so an empty email here returns false without
            // consulting userRepo.
            return it.email.isNullOrEmpty().not()
        }

        // A null repository profile or login email yields false.
        return userRepo.profile?.loginEmail().isNullOrEmpty().not()
    }

    override fun hasPhoneNumber(): Boolean {
        userProfile?.let {
            return it.phoneNumber.isNullOrEmpty().not()
        }

        return userRepo.profile?.loginPhoneNumber()?.isNotEmpty() ?: false
    }

    override fun loadCredentials() {
        labor("loadCredentials") {
            execute {
                val profile = userRepo.getProfile()
                // Stored before the view callbacks so that a view reading profile in
                // onProfileLoaded already sees the new value.
                userProfile = profile
                attachedView?.let {
                    it.onProfileLoaded(profile)
                    it.attachCredentials(profile)
                }
            }
            // Errors the labor block leaves untreated go through handleJaltaLiaError, which may
            // disconnect the user.
            onNotTreatedError(::handleJaltaLiaError)
        }
    }

    override fun profileEmail(): String? {
        // Falls back only on null: an empty email in userProfile is returned as is, whereas
        // hasEmail treats it as missing.
        if (userProfile?.email != null) {
            return userProfile?.email
        } else {
            return userRepo.profile?.loginEmail()
        }
    }

    override fun profilePhoneNumber(): String? {
        // No repository fallback, so this stays null until a profile has been loaded or updated.
        return userProfile?.phoneNumber
    }

    override fun updateProfile(profile: Profile) {
        labor("updateProfile") {
            execute {
                val p = userRepo.updateProfile(profile)
                Timber.tag(logTag).i("Profile updated $p")
                userProfile = p
                // After the local copy is replaced, the repository's profile is fetched again, and
                // only then is the view told the update succeeded.
                userRepo.fetchProfile()
                attachedView?.onProfileUpdated()
            }
            // Here every error is passed on, whereas loadCredentials hands over only the untreated
            // ones.
            onError { handleJaltaLiaError(it) }
        }
    }


}
