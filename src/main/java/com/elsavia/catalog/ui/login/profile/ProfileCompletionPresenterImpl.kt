/*
 * Drives the profile completion screen: while loading it restores a saved draft form and decides
 * whether to offer the club program, then sends the filled-in profile to the identity service. It
 * implements CityFormPresenter by forwarding to an inner city presenter, and attaches that
 * presenter and the error handler to its own view so all three share one screen. Work runs in
 * labor blocks that switch to the main context for some view calls and hide the loader in their
 * after step. Errors raised while saving go through handleJaltaLiaError, which may disconnect the
 * user.
 */
package com.elsavia.catalog.ui.login.profile

import com.elsavia.catalog.R
import com.elsavia.data.utils.ProfileAddressComponents as AddressFormatter
import com.elsavia.data.utils.AuthHolder as AuthSession
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.R5Utils as DateUtils
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.ProfileAddressRecipient as NameFormatter
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.canEarnClub
import com.elsavia.catalog.models.user.filterProgramFromOrigin
import com.elsavia.catalog.withMainContext
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenter
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenterImpl
import com.elsavia.catalog.ui.account.infos.city.CityFormView
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.labor
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.ui.login.LoginWorkflow
import com.elsavia.catalog.errors.SessionExpiredException
import co.jaltalia.identity.sdk.core.models.Consent
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * cityFormPresenter defaults to a new CityFormPresenterImpl built from the same scope as this
 * presenter.
 */
class ProfileCompletionPresenterImpl(
    skope: Scope,
    val cityFormPresenter: CityFormPresenter = CityFormPresenterImpl(skope)
) : BaseMvpPresenter<ProfileCompletionView>(skope), ProfileCompletionPresenter, CityFormPresenter {

    /**
     * Resolved from the scope on first use, which is normally the first attachView.
     */
    private val errorHandler: ErrorHandler by lazy { skope.get<ErrorHandler>() }

    /**
     * Read anew on each access: a temporary session held by userRepo takes precedence over
     * userRepo itself.
     */
    private val auth: AuthSession get() = userRepo.tempAuth ?: userRepo

    /**
     * The identity profile, read from the session when the form loads; null when it can't be read.
     */
    override var profile: Profile? = null

    /**
     * The base presenter, the city presenter and the error handler all attach to the same view, so
     * city lookups and errors surface on this screen.
     */
    override fun attachView(view: ProfileCompletionView) {
        super.attachView(view)
        cityFormPresenter.attachView(view)
        errorHandler.attachView(view)
    }

    /**
     * A bare CityFormView reaches only the inner city presenter; the base presenter and error
     * handler are not attached.
     */
    override fun attachView(view: CityFormView) = cityFormPresenter.attachView(view)

    /**
     * Detaches in the reverse order of attachView, with the base presenter last.
     */
    override fun detachView(retainInstance: Boolean) {
        errorHandler.detachView()
        cityFormPresenter.detachView(retainInstance)
        super.detachView(retainInstance)
    }

    override fun fetchFrenchCities(zipCode: String) = cityFormPresenter.fetchFrenchCities(zipCode)

    /**
     * Any logout, manual or not, aborts the workflow on the attached view.
     */
    override fun afterLogout(manual: Boolean) {
        attachedView?.abortWorkflow()
    }

    override fun load(authOrigin: AuthOrigin) {
        labor(LOAD_LABOR) {
            execute {
                withMainContext { attachedView?.showLoader(true) }
                // A failing fetch leaves profile null instead of aborting the load.
                profile = runCatching { jaltaLiaRepo.fetchProfile(auth) }.getOrNull()
                val form = userRepo.loadProfileCompletionForm()
                // Completion is required only if the profile is incomplete; a missing profile
                // counts as incomplete.
                val isRequired = userRepo.profile
                    ?.let { !userRepo.isProfileComplete() }
                    ?: true
                // Example: a stored profile that is already complete gives isRequired false, so
                // the form shows with the club section hidden and no subscriptions are fetched.
                if (!isRequired) {
                    attachedView?.onLoadCompleted(form.copy(displayClub = false))
                    return@execute
                }
                // From checkout, the club section also needs the cart's fidelity check to allow
                // earning club benefits.
                if (authOrigin == AuthOrigin.CHECKOUT) {
                    val fidelity = cartRepo.checkFidelity()
                    if (!fidelity.canEarnClub) {
                        attachedView?.onLoadCompleted(form.copy(displayClub = false))
                        return@execute
                    }
                }
                // A failure here only hides the club section; it never reaches onNotTreatedError.
                val suggestedSubscriptions = try {
                    userRepo.getSuggestedSubscriptions()
                } catch (e: Throwable) {
                    attachedView?.onLoadCompleted(form.copy(displayClub = false))
                    return@execute
                }
                withMainContext {
                    // The club section shows only if at least one suggested program remains after
                    // filtering by origin; a null suggestion list counts as none.
                    val areProgramsAvailable = suggestedSubscriptions.suggested
                        ?.filterProgramFromOrigin(authOrigin)
                        ?.isNotEmpty()
                        ?: false
                    attachedView?.onLoadCompleted(form.copy(displayClub = areProgramsAvailable))
                }
            }
            // Errors not handled inside execute are logged and shown to the user as an unknown
            // error.
            onNotTreatedError { t ->
                Timber.e(t, "Can't load profile completion or suggested subscriptions")
                attachedView?.display(UiError.UnknownError(t, "", context.getString(R.string.unknown_error)))
            }
            after { attachedView?.showLoader(false) }
        }
    }

    override fun saveForm(form: ProfileCompletionForm) {
        // Persists the draft so a later load can restore it through loadProfileCompletionForm.
        userRepo.saveProfileCompletionForm(form)
    }

    override fun updateUserProfile(
        workflow: LoginWorkflow?,
        gender: Gender,
        name: String,
        lastName: String,
        address: String,
        postalCode: String,
        contactPhoneNumber: String,
        contactPhoneCountry: Country,
        contactEmail: String,
        city: String,
        birthDate: LocalDate?,
        isOfferAccepted: Boolean,
        isOppositionAccepted: Boolean
    ) {
        labor("updateUserProfile") {
            compute {
                withMainContext { attachedView?.showLoader(true) }
                // Custom fields start from the contact phone, country and email, then gain the
                // opposition flag.
                val metadata = jaltaLiaRepo.profileFields(contactPhoneNumber, contactPhoneCountry, contactEmail).toMutableMap()
                metadata["opposition"] = isOppositionAccepted
                val profile = Profile(
                    givenName = name,
                    familyName = lastName,
                    gender = gender.r5,
                    birthdate = birthDate?.let { DateUtils.format(it) },
                    addresses = listOfNotNull(createProfileAddress()).takeIf { it.isNotEmpty() },
                    customFields = metadata,
                    consents = linkedMapOf<String, Consent?>().apply {
                        // One consent, stamped with the current time, is shared by all four opt-in
                        // keys, so the offer choice applies to survey, post, newsletter and SMS
                        // together.
                        val consent = Consent(isOfferAccepted, "opt-in", DateUtils.formatNow())
                        put("optin_survey", consent)
                        put("optin_post", consent)
                        put("optin_newsletter", consent)
                        put("optin_sms", consent)
                    }.takeIf { it.isNotEmpty() }
                )
                // The full profile is logged only when the user has agreed to enriched statistics.
                if (privacyManager.isConsented(PrivacyManager.PopinHighlight.ENRICHED_STATISTICS)) Timber.i("R5 profile update : $profile")
                // Sends the profile with whichever session auth resolves to at this moment.
                val updatedProfile = jaltaLiaRepo.updateProfile(auth, profile)
                Timber.tag("FillUpUserInfoImpl").d("Profile updated $updatedProfile")
                withMainContext {
                    // Once the update succeeds, the stored draft is cleared and the view gets the
                    // workflow's next step, or null when no workflow was given.
                    userRepo.clearCompletionForm()
                    attachedView?.onProfileCompleted(workflow?.profileCompleted())
                }
            }
            after { attachedView?.showLoader(false) }
            // Failures from building or sending the profile are routed by handleJaltaLiaError.
            onError { handleJaltaLiaError(it) }
        }
    }

    /**
     * Builds a default billing address from the view's inputs; with no view attached it returns
     * null, and updateUserProfile then sends no addresses because the empty list becomes null.
     */
    override fun createProfileAddress(): ProfileAddress? = attachedView?.run {
        ProfileAddress(
            title = "Adresse de Facturation",
            isDefault = true,
            addressType = ProfileAddressType.billing,
            streetAddress = AddressFormatter.format(inputAddressStreet, inputAddressComplement, null, null),
            locality = inputCityName,
            postalCode = inputZipCode,
            country = inputCountry.countryCode,
            phoneNumber = PhoneFormatter.formatPhone(inputContactPhoneNumber, inputContactPhoneCountry),
            recipient = NameFormatter.format(inputGender, inputFirstName, inputLastName)
        )
    }

    /**
     * Expired sessions and revoked or invalid tokens disconnect the user; other JaltaLia errors
     * go to the error handler, and anything else to the HTTP error manager.
     */
    private fun handleJaltaLiaError(e: Throwable) {
        // Example: a JaltaLiaError whose description matches REVOKED_TOKEN disconnects, while one
        // with a null description falls through to the error handler.
        when (e) {
            is SessionExpiredException -> disconnect()
            is JaltaLiaError -> {
                Timber.e(e, "JaltaLiaError ${e.data?.errorDescription}")

                when (e.data?.errorDescription) {
                    ErrorCode.REVOKED_TOKEN.error -> disconnect()
                    ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> disconnect()
                    else -> errorHandler.handleError(e, TAG)
                }
            }
            else -> httpErrorManager.handleError(e, presenter)
        }

    }

    companion object {
        /**
         * Tag passed to the error handler for JaltaLia errors that do not disconnect.
         */
        private const val TAG = "FillUpUserInfoImpl"
        /**
         * Name of the labor started by load.
         */
        private const val LOAD_LABOR = "LOAD"
    }
}
