package com.elsavia.catalog.ui.account.loyalty

import com.elsavia.catalog.R
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.catalog.applyOnUI
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.catalog.withMainContext
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.usecase.GeolocService
import com.elsavia.catalog.utils.AuthSession
import com.elsavia.catalog.utils.ProfileUtils
import com.elsavia.data.utils.R5Utils
import com.elsavia.data.utils.toLatLng
import co.jaltalia.identity.sdk.core.models.Consent
import co.jaltalia.identity.sdk.core.models.Profile
import org.koin.core.scope.Scope
import timber.log.Timber

class LoyaltyBasePresenterImpl(
    skope: Scope
) : BaseMvpPresenter<LoyaltyBaseView>(skope), LoyaltyBasePresenter<LoyaltyBaseView> {
    /**
     * Read once when the presenter is built, so a session opened or closed later is not reflected
     * here.
     */
    override val profile = auth.profile

    /**
     * Resolved on first use, so the geolocation service is only looked up when visitUs needs a
     * position.
     */
    val getUserPositionUseCase: GeolocService by lazy { skope.inject<GeolocService>().value }

    // Falls back to the user repository itself when no session is open
    private val auth: AuthSession
        get() = userRepo.currentSession ?: userRepo

    val backForFrontApi: BackForFrontApi by skope.inject()
    val infinityRepo: InfinityRepo by skope.inject()

    companion object {
        private const val TAG = "UpdateUserInfoAfterClubPlusRenewalConsent"
    }

    override fun addClubPlusToCart() {
        labor("addClubPlusToCart") {
            execute {
                withMainContext {
                    attachedView?.showLoader(show = true)
                }

                val clubPlusProgram = ProgramLoyalty.CLUB_PLUS
                cartRepo.addProgramToCart(clubPlusProgram)
                onNotTreatedError { error ->
                    Timber.e(error, "Can't subscribe to program %s", clubPlusProgram.name)
                    attachedView?.display(
                        UiError.UnknownError(
                            error,
                            "Erreur",
                            context.getString(R.string.common_texts_an_error_occurred)
                        )
                    )
                }
            }
            after {
                attachedView?.showLoader(show = false)
            }
        }
    }

    override fun load() {
        labor("load") {
            execute {
                withMainContext {
                    attachedView?.showLoader(show = true)
                }
                withMainContext {
                    // A cached loyalty shows at once and hides the loader early; with no cache the
                    // loader stays until the fetch below ends.
                    userRepo.getClubLoyalty()?.let { cachedLoyalty ->
                        attachedView?.displayClubLoyalty(cachedLoyalty)
                        attachedView?.showLoader(show = false)
                    }
                }
                // Wallet consent is checked and passed to the view before the loyalty fetch, so
                // the radio buttons reflect it early.
                val clubPlusRenewalConsentFromWalletChecking = userRepo.checkWalletConsent()
                withMainContext {
                    attachedView?.getWalletConsent(clubPlusRenewalConsentFromWalletChecking)
                }
                val clubLoyalty = userRepo.fetchClubLoyalty()
                withMainContext {
                    attachedView?.displayClubLoyalty(clubLoyalty)
                }

                userRepo.profile?.let { profile ->
                    if (ProfileUtils.isInfinityEligible(profile)) {
                        withMainContext {
                            val infinityOffer = infinityRepo.getInfinityOffer(
                                userRepo.profile?.let { ProfileUtils.getClientId(it) } ?: "none"
                            )
                            attachedView?.displayInfinityOptionImage(infinityOffer?.url)
                        }
                    }
                }

                onNotTreatedError { error ->
                    Timber.e(error, "Can't load the screen du to absence or error of $clubLoyalty")
                    attachedView?.display(
                        UiError.UnknownError(
                            error,
                            "Erreur",
                            context.getString(R.string.screen_magasin_an_error_occured)
                        )
                    )
                }

                after {
                    attachedView?.showLoader(show = false)
                }
            }
        }
    }

    /**
     * Cancelling only resets the radio buttons; the profile is left unchanged.
     */
    override fun onCancelBtnClicked() {
        attachedView?.initRadioButtonsState()
    }

    override fun onConfirmBtnClicked() {
        // Confirming means stopping tacit renewal, hence false.
        updateUserProfileClubPlusRenewalConsent(false)
    }

    override fun updateUserProfileClubPlusRenewalConsent(isRenewalContinued: Boolean) {
        labor("updateUserProfile") {
            compute {
                withMainContext {
                    attachedView?.showLoader(show = true)
                }
                val loyaltyConsent = isRenewalContinued
                val customs =
                    mutableMapOf<String, Consent>().apply {
                        // The consent is stamped with the current time on each update.
                        this["optin_loyalty_tacit_renewal"] =
                            Consent(
                                loyaltyConsent,
                                "opt-in",
                                R5Utils.formatNow()
                            )
                    }.takeIf { it.isNotEmpty() }


                val profileUpdate = Profile(customFields = customs)
                // The profile update is logged only when tracking is allowed.
                if (privacyManager.isTrackingAllowed()) {
                    Timber.i("R5 profile update : $profileUpdate")
                }

                val result = jaltaLiaRepo.updateProfile(auth, profileUpdate)
                Timber.tag(TAG).d("Profile updated $result")
                // Runs after the update returns, so the refreshed profile carries the new consent.
                withMainContext {
                    userRepo.refreshProfile()
                }
            }
            after {
                attachedView?.showLoader(show = false)
            }
        }

    }

    override fun visitUs() {
        labor("loadStoreToVisitUs") {
            compute {
                // The user's own store first, otherwise the store nearest to the current position
                val (storeCode, favorite) = userRepo.storeCodeFromUser()?.let { ref ->
                    ref to true
                } ?: kotlin.run {
                    val position = getUserPositionUseCase.lastLocation()
                    position?.let {
                        // A missing nearest store still yields (null to false), not null, so the
                        // fallback below is reached only when no position is known.
                        storeRepo.findNearestStore(it.toLatLng())?.first?.code to false

                    }
                } ?: (null to false)
                val store =
                    storeCode?.let { storeRepo.getStoreByCode(it) }
                // A null store is still passed on when no store code was found.
                attachedView?.applyOnUI {
                    displayStore(store?.let { StoreViewModel.from(it, favorite) })
                }
            }
        }
    }
}
