package com.elsavia.catalog.ui.login.profile

import com.elsavia.catalog.R
import com.elsavia.catalog.h0.AddressFormatter
import com.elsavia.catalog.h0.AuthSession
import com.elsavia.catalog.h0.Country
import com.elsavia.catalog.h0.DateUtils
import com.elsavia.data.utils.Gender
import com.elsavia.catalog.h0.NameFormatter
import com.elsavia.catalog.h0.PhoneFormatter
import com.elsavia.catalog.h0.ProfileUtils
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
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.errors.SessionExpiredException
import co.jaltalia.identity.sdk.core.models.Consent
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDate
import timber.log.Timber

class ProfileCompletionPresenterImpl(
    skope: Scope,
    val cityFormPresenter: CityFormPresenter = CityFormPresenterImpl(skope)
) : BaseMvpPresenter<ProfileCompletionView>(skope), ProfileCompletionPresenter, CityFormPresenter {

    private val errorHandler: ErrorHandler by lazy { skope.get<ErrorHandler>() }

    /**
     * Falls back to the user repository itself when there is no dedicated auth session.
     */
    private val auth: AuthSession get() = userRepo.authSession() ?: userRepo

    /**
     * Read once at construction from the current session; later session changes don't update it.
     */
    override val profile: Profile? = auth.profile

    override fun attachView(view: ProfileCompletionView) {
        super.attachView(view)
        cityFormPresenter.attachView(view)
        errorHandler.attachView(view)
    }

    /**
     * A bare CityFormView is attached only to the city presenter, not to this one or the error
     * handler.
     */
    override fun attachView(view: CityFormView) = cityFormPresenter.attachView(view)

    /**
     * Detaches in reverse order of attachView, so this presenter detaches last.
     */
    override fun detachView(retainInstance: Boolean) {
        errorHandler.detachView()
        cityFormPresenter.detachView(retainInstance)
        super.detachView(retainInstance)
    }

    override fun fetchFrenchCities(zipCode: String) = cityFormPresenter.fetchFrenchCities(zipCode)

    /**
     * Any logout, manual or not, aborts the current workflow.
     */
    override fun afterLogout(manual: Boolean) {
        attachedView?.abortWorkflow()
    }

    override fun load(authOrigin: AuthOrigin) {
        labor(LOAD_LABOR) {
            execute {
                withMainContext { attachedView?.showLoader(true) }
                val form = userRepo.profileForm()
                // Completion is required only if the form flag is set and the profile is
                // incomplete; a missing profile counts as incomplete.
                val isRequired = userRepo.isFormRequired() && userRepo.profile
                    ?.let { ProfileUtils.isIncomplete(it) }
                    ?: true
                // When completion isn't required, the form still loads, with subscription programs
                // hidden.
                if (!isRequired) {
                    attachedView?.onLoadCompleted(form.copy(areSubscriptionProgramsAvailable = false))
                    return@execute
                }
                // From checkout, programs are offered only if the cart's fidelity check allows
                // earning club status.
                if (authOrigin == AuthOrigin.CHECKOUT) {
                    val fidelity = cartRepo.checkFidelity()
                    if (!fidelity.canEarnClub) {
                        attachedView?.onLoadCompleted(form.copy(areSubscriptionProgramsAvailable = false))
                        return@execute
                    }
                }
                // A failed suggestions call doesn't surface an error; the form loads with programs
                // hidden instead.
                val suggestedSubscriptions = try {
                    userRepo.suggestedSubscriptions()
                } catch (e: Throwable) {
                    attachedView?.onLoadCompleted(form.copy(areSubscriptionProgramsAvailable = false))
                    return@execute
                }
                withMainContext {
                    // A null suggestion list, or one left empty by the origin filter, hides the
                    // programs.
                    val areProgramsAvailable = suggestedSubscriptions.suggested
                        ?.filterProgramFromOrigin(authOrigin)
                        ?.isNotEmpty()
                        ?: false
                    attachedView?.onLoadCompleted(form.copy(areSubscriptionProgramsAvailable = areProgramsAvailable))
                }
            }
            onNotTreatedError { t ->
                Timber.e(t, "Can't load profile completion or suggested subscriptions")
                attachedView?.display(UiError.UnknownError(t, "", context.getString(R.string.unknown_error)))
            }
            after { attachedView?.showLoader(false) }
        }
    }

    override fun saveForm(form: ProfileCompletionForm) = userRepo.saveProfileForm(form)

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
                val metadata = jaltaLiaRepo.buildMetadata(contactPhoneNumber, contactPhoneCountry, contactEmail)
                // Set after the metadata is built, so it replaces any "opposition" entry
                // buildMetadata put there.
                metadata["opposition"] = isOppositionAccepted
                val profile = Profile(
                    firstname = name,
                    lastname = lastName,
                    title = gender.apiValue,
                    birthdate = birthDate?.let { DateUtils.formatDate(it) },
                    addresses = listOfNotNull(createProfileAddress()).takeIf { it.isNotEmpty() },
                    metadata = metadata,
                    consents = linkedMapOf<String, Consent?>().apply {
                        // One Consent instance is shared, so all four opt-ins get the same flag
                        // and timestamp.
                        val consent = Consent(isOfferAccepted, "opt-in", DateUtils.formatNow())
                        put("optin_survey", consent)
                        put("optin_post", consent)
                        put("optin_newsletter", consent)
                        put("optin_sms", consent)
                    }.takeIf { it.isNotEmpty() }
                )
                // The full profile holds personal data, so it is logged only when tracking is
                // allowed.
                if (privacyManager.isTrackingAllowed) Timber.i("R5 profile update : $profile")
                val updatedProfile = jaltaLiaRepo.updateProfile(auth, profile)
                Timber.tag("FillUpUserInfoImpl").d("Profile updated $updatedProfile")
                withMainContext {
                    // The profile is marked completed only after the remote update returns without
                    // throwing.
                    userRepo.markProfileCompleted()
                    attachedView?.onProfileCompleted(workflow?.profileCompleted())
                }
            }
            after { attachedView?.showLoader(false) }
            onError(::handleJaltaLiaError)
        }
    }

    /**
     * Built from the view's current inputs; returns null when no view is attached.
     */
    override fun createProfileAddress(): ProfileAddress? = attachedView?.run {
        ProfileAddress(
            label = "Adresse de Facturation",
            default = true,
            type = ProfileAddressType.billing,
            street1 = AddressFormatter.formatStreet(house = inputAddressStreet, complement = inputAddressComplement),
            city = inputCityName,
            insee = inputCity?.insee,
            zipcode = inputZipCode,
            country = inputCountry.code,
            phone = PhoneFormatter.formatPhone(inputContactPhoneNumber, inputContactPhoneCountry),
            name = NameFormatter.formatName(inputGender, inputFirstName, inputLastName)
        )
    }

    /**
     * Expired sessions and revoked or invalid tokens disconnect the user; other JaltaLia errors
     * go to the error handler, and anything else to the HTTP error manager.
     */
    private fun handleJaltaLiaError(e: Throwable) {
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
            else -> httpErrorManager.handle(e, presenter)
        }

    }

    companion object {
        private const val TAG = "FillUpUserInfoImpl"
        private const val LOAD_LABOR = "LOAD"
    }
}
