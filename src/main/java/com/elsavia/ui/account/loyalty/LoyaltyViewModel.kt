/*
 * Backs the loyalty account screen by gathering the user's contracts, loyalty program, renewal
 * payment methods and renewal suggestions into one LoyaltyUiState, which is exposed as a
 * StateFlow. initialize has to run first. addClubPlusToCart reads hasSuggestRenew from the state
 * it fills, and unsubscribe reads clubLoyalty from it and does nothing while that is null. Every
 * update replaces the state through copy, so fields that are not named keep their previous values.
 * Network work goes through launchApiRequest with an exceptionBlock for failures, and the final
 * state writes switch to the main dispatcher. Navigation goes through DeepLinkManager and
 * analytics through UserTrackingRepo.
 */
package com.elsavia.ui.account.loyalty

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.Jackpot
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.user.Program
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.DISPLAY_DATE_FORMATTER
import com.elsavia.data.utils.format
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webHostUrl
import com.elsavia.navigation.dto.toNavArg
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * Dependencies are injected lazily through KoinComponent, so each one is resolved on first access
 * rather than when the ViewModel is built.
 */
class LoyaltyViewModel : ViewModel(), KoinComponent {
    private val infinityRepo: InfinityRepo by inject()
    private val userRepo: UserRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    /**
     * The injected Context is used only to resolve string resources and web host URLs.
     */
    private val context: Context by inject()
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * This is the single mutable source of screen state, and uiState exposes it read-only. Writers
     * never change one field in place; they swap in a whole copy.
     */
    private val _uiState = MutableStateFlow(LoyaltyUiState())
    val uiState: StateFlow<LoyaltyUiState> = _uiState

    /**
     * Loading is set synchronously before the request starts, so the UI shows it at once. Passing
     * true for isDeletePaymentMethodInSuccess replaces the payment-expiry check with a success
     * toast. The exceptionBlock sets ERROR, and only the path that completes sets IDLE.
     */
    fun initialize(isDeletePaymentMethodInSuccess: Boolean = false) {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        trackingRepo.trackScreenView(Page.AccountClub())
        viewModelScope.launchApiRequest(
            coroutineName = "loadClubLoyalty",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            },
            executableBlock = {
                val allContract = infinityRepo.getAllInfinityContracts()
                val isUserInfinity = infinityRepo.isInfinity(allContract)
                val hasHomeContract = (allContract?.homeContracts?.actives.orEmpty()).size
                val hasSmartphoneContract = (allContract?.smartphoneContracts?.actives.orEmpty()).size
                val anyContractNumber = hasHomeContract + hasSmartphoneContract

                val clubLoyalty = userRepo.findClubLoyalty()

                // Pour un club+ qui n'a pas encore résilié son club+ on veut savoir quel est le moyen de paiement
                // et si celui-ci est arrivé à échéance
                val clubPlus = clubLoyalty?.program == ProgramLoyalty.CLUB_PLUS
                val isUnsubscribed = clubLoyalty?.unsubscribed == true
                val needCheckPaymentMethods = clubPlus && !isUnsubscribed
                var paymentMethods: List<BLGPaymentMethod>? = null
                if (needCheckPaymentMethods) {
                    // Renewal payment methods are fetched only for a Club+ member who has not
                    // unsubscribed. For any other program, paymentMethods stays null.
                    // filterNotNull drops null entries, and a null result from checkResult leaves
                    // the list null.
                    val loyaltyRepository = kmm.loyaltyRepository
                    paymentMethods =
                        loyaltyRepository.getRenewalPaymentMethods().checkResult()?.paymentMethods?.filterNotNull()
                }

                var financingToast: ToastData? = if (isDeletePaymentMethodInSuccess) {
                    // On return from a successful deletion, this success toast takes precedence
                    // and the expiry check below is skipped entirely.
                    ToastData(
                        type = ToastType.Success,
                        duration = ToastDuration.Short,
                        titleId = R.string.loyalty_club_manage_payment_remove_success,
                    )
                } else {
                    // Only the first payment method is inspected, and only when it is a credit
                    // card. An empty list, another payment type or a null isExpired all produce no
                    // toast.
                    val firstItem = paymentMethods?.firstOrNull() as? BLGPaymentMethod.CreditCardPaymentMethod
                    val isExpired = firstItem?.expireInformation?.isExpired == true
                    if (isExpired) {
                        // This error toast carries a link that opens the loyalty management
                        // webview through openLoyaltyManagementPage.
                        ToastData(
                            type = ToastType.Error,
                            duration = ToastDuration.Long,
                            titleId = R.string.loyalty_club_manage_payment_toast_expired_title,
                            messageId = R.string.loyalty_club_manage_payment_toast_expired_message,
                            linkTextId = R.string.loyalty_club_manage_payment_toast_expired_link,
                            onLinkClicked = {
                                openLoyaltyManagementPage()
                            },
                        )
                    } else {
                        null
                    }
                }

                val hasSuggestRenew = try {
                    // A failure here is caught locally, so a broken suggestions call leaves the
                    // rest of the load intact. It logs a warning and treats renewal as not
                    // suggested. A null suggested list also yields false through the == true
                    // comparison.
                    val suggestedSubscriptions = userRepo.getSuggestedSubscriptions()
                    suggestedSubscriptions.suggested?.any {
                        it.program == Program.CLUB_PLUS_RENEW
                    } == true
                } catch (e: Exception) {
                    Timber.w(e, "Error while loading loyalty suggestions")
                    false
                }

                withContext(Dispatchers.Main) {
                    // The profile is read from userRepo.profile at this moment. mapLoyaltyData
                    // runs here on the main dispatcher. activeInfinityContractsCount is the sum of
                    // active home and smartphone contracts, with null lists counting as zero; for
                    // example, 2 home and 1 smartphone give 3.
                    _uiState.value = _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        profile = userRepo.profile,
                        clubLoyalty = clubLoyalty,
                        loyaltyData = mapLoyaltyData(clubLoyalty),
                        activeInfinityContractsCount = anyContractNumber,
                        paymentMethodList = paymentMethods,
                        isInfinity = isUserInfinity,
                        hasSuggestRenew = hasSuggestRenew,
                        toastData = financingToast,
                    )
                }
                trackingRepo.trackCSQScreen("Espace client", "Ecran principal - mon espace fidélité")

            },
        )
        // This runs right after the request is launched, without waiting for the load to finish or
        // to fail.
        setCurrentPageUseCase(Page.AccountClub())
    }

    /**
     * hasSuggestRenew is captured before launching, from whatever initialize last stored. True
     * adds CLUB_PLUS_RENEW and false adds plain CLUB_PLUS.
     */
    fun addClubPlusToCart() {
        val hasSuggestRenew = _uiState.value.hasSuggestRenew
        viewModelScope.launchApiRequest(
            coroutineName = "addClubPlusToCart",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        titleId = R.string.my_club_screen_load_error,
                    ),
                )
            },
            executableBlock = {
                cartRepo.addFidelityToCart(
                    if (hasSuggestRenew) ProgramLoyalty.CLUB_PLUS_RENEW else ProgramLoyalty.CLUB_PLUS,
                )
                trackingRepo.trackCSQScreen(
                    screenCategory = "Espace client",
                    screenName = "Ecran principal - mon espace fidélité - J'adhère au club +",
                )
                withContext(Dispatchers.Main) {
                    // Navigation to the cart happens only after addFidelityToCart and the tracking
                    // call have returned without throwing. A failure instead shows the error toast
                    // set in exceptionBlock.
                    deepLinkManager.navigate("cart")
                }
            },
        )
    }

    /**
     * Clearing the toast removes it from the state, so the state no longer carries it until a
     * later update sets a new one.
     */
    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    /**
     * The webview URL is resolved from a resource through webHostUrl. Unlike goToWebview, no title
     * key is added to the bundle.
     */
    fun openLoyaltyManagementPage() {
        val bundle = Bundle()
        bundle.putString(
            "webview_url",
            context.webHostUrl(R.string.webview_loyalty_manage_account),
        )
        deepLinkManager.navigate("webview", bundle)
    }

    /**
     * Navigation is triggered first, and the click is tracked afterward on the same call.
     */
    fun showLoyaltyBarcodeDialog() {
        deepLinkManager.navigate("loyaltyBarcode")
        trackingRepo.trackClickNavigation(
            Page.AccountClub(),
            "ma_carte",
            label = "ma_carte_client",
        )
    }

    fun goToInfinityScreen() {
        trackingRepo.trackClickNavigation(
            Page.AccountClub(),
            "mon_espace_infinity",
            label = "mon_compte",
        )
        deepLinkManager.navigate("infinity")
    }

    /**
     * Only INFINITY gets the Infinity terms URL and title. CLUB, CLUB_PLUS and every other program
     * fall through to the club terms.
     */
    fun goToSeeConditions(program: ProgramLoyalty) {
        goToWebview(
            url = when (program) {
                ProgramLoyalty.INFINITY -> context.getString(R.string.infinity_info_cgu_url)
                else -> context.getString(R.string.my_club_info_cgu_url)
            },
            title = when (program) {
                ProgramLoyalty.INFINITY -> context.getString(R.string.infinity_info_cgu_title)
                else -> context.getString(R.string.my_club_info_cgu_title)
            },
        )
    }

    /**
     * The title key is added only when title is non-null. The destination therefore sees an absent
     * key rather than a null value.
     */
    fun goToWebview(url: String, title: String? = null) {
        val args = bundleOf(
            "webview_url" to url,
        )
        title?.also {
            args.putString("webview_title", it)
        }
        deepLinkManager.navigate("webview", args)
    }

    /**
     * This uses the same webview_url key as openLoyaltyManagementPage, with the Infinity resource
     * instead, and it tracks the screen before navigating.
     */
    fun addInfinity() {
        trackingRepo.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = "Ecran principal - mon espace fidélité - J'adhère au club infinity",
        )
        val bundle = Bundle()
        bundle.putString(
            "webview_url",
            context.webHostUrl(R.string.webviews_infinity),
        )
        deepLinkManager.navigate("webview", bundle)
    }

    /**
     * A null input returns null at once. The three advantage lists are rebuilt on each call. The
     * Infinity list repeats the Club+ entries after its own leading item. Each list serves both as
     * the current tier's advantages and as the preview for the tier below.
     */
    private fun mapLoyaltyData(clubLoyalty: ClubLoyalty?): LoyaltyData? {
        clubLoyalty ?: return null
        val advantagesClub = listOf(
            AdvantageDescription(R.string.loyalty_club_advantages_club_pot_label),
            AdvantageDescription(R.string.complete_account_club_offers_label),
        )
        val advantagesClubPlus = listOf(
            AdvantageDescription(
                R.string.complete_account_club_plus_free_delivery_label,
                R.string.complete_account_club_plus_free_delivery_label_end,
            ),
            AdvantageDescription(
                R.string.loyalty_club_advantages_gift_label,
                R.string.loyalty_club_advantages_gift_label_end,
            ),
            AdvantageDescription(R.string.loyalty_club_advantages_club_plus_pot_label),
            AdvantageDescription(
                R.string.complete_account_club_plus_offers_label,
                R.string.complete_account_club_plus_offers_label_end,
            ),
            AdvantageDescription(
                R.string.loyaty_club_plus_advantage_access_hotline,
                R.string.loyaty_club_plus_advantage_access_hotline_end,
            ),
        )
        val advantagesInfinity = listOf(
            AdvantageDescription(R.string.loyaty_club_infinity_advantage),
            AdvantageDescription(
                R.string.complete_account_club_plus_free_delivery_label,
                R.string.complete_account_club_plus_free_delivery_label_end,
            ),
            AdvantageDescription(
                R.string.loyalty_club_advantages_gift_label,
                R.string.loyalty_club_advantages_gift_label_end,
            ),
            AdvantageDescription(R.string.loyalty_club_advantages_club_plus_pot_label),
            AdvantageDescription(
                R.string.complete_account_club_plus_offers_label,
                R.string.complete_account_club_plus_offers_label_end,
            ),
            AdvantageDescription(
                R.string.loyaty_club_plus_advantage_access_hotline,
                R.string.loyaty_club_plus_advantage_access_hotline_end,
            ),
        )
        val program = clubLoyalty.program
        // Progression runs CLUB to CLUB_PLUS to INFINITY. INFINITY and any other program have no
        // next tier.
        val nextProgram = when (program) {
            ProgramLoyalty.CLUB -> ProgramLoyalty.CLUB_PLUS
            ProgramLoyalty.CLUB_PLUS -> ProgramLoyalty.INFINITY
            else -> null
        }
        val startDate = clubLoyalty.startDate?.format()
        val endDate = clubLoyalty.endDate?.format()

        // Club+ members and anyone who has unsubscribed see their stored end date. Everyone else
        // sees tomorrow's date; for example, a subscribed Club member viewing on the 10th sees the
        // 11th.
        val endDatePag = if (clubLoyalty.isClubPlus || clubLoyalty.unsubscribed == true) {
            clubLoyalty.endDate?.format()
        } else {
            LocalDate.now().plusDays(1).format()
        }
        // The withdrawal period holds while startDate plus 14 days is still after today. With a
        // start on the 1st, it is true through the 14th and false from the 15th, because isAfter
        // is strict. A null start date gives false.
        val isDuplicable = clubLoyalty.startDate
            ?.plusDays(14L)
            ?.isAfter(LocalDate.now()) ?: false
        val hasWarningUnsubscribe = clubLoyalty.unsubscribed == true
        // The value and currency are passed as they are, even when the birthday check or its
        // amount is missing.
        val bonusAmount = Amount.format(
            clubLoyalty.birthdayCheck?.amount?.value,
            clubLoyalty.birthdayCheck?.amount?.currency,
        )
        // This is null when there is no birthday check or it has no expiration date. Otherwise it
        // is formatted with DISPLAY_DATE_FORMATTER rather than the format() extension used for the
        // start and end dates.
        val bonusExpirationDate = clubLoyalty.birthdayCheck
            ?.expirationDate
            ?.let { DISPLAY_DATE_FORMATTER.format(it) }

        val jackpot = mapJackpotData(clubLoyalty.jackpot)
        // Any program other than the three known ones gets an empty advantage list.
        val advantages = when (program) {
            ProgramLoyalty.CLUB -> advantagesClub
            ProgramLoyalty.CLUB_PLUS -> advantagesClubPlus
            ProgramLoyalty.INFINITY -> advantagesInfinity
            else -> emptyList()
        }
        // This previews the next tier with its title, icon and full advantage list. It follows the
        // same mapping as nextProgram, so INFINITY and unknown programs get null.
        val nextTierOffers = when (program) {
            ProgramLoyalty.CLUB -> NextTierOffer(
                context.getString(R.string.discover_club_plus),
                R.drawable.ic_picto_loyalty_club_plus,
                advantagesClubPlus,
            )

            ProgramLoyalty.CLUB_PLUS -> NextTierOffer(
                context.getString(R.string.discover_infinity),
                R.drawable.ic_picto_loyalty_infinity,
                advantagesInfinity,
            )

            else -> null
        }
        // This stays null when totalEarnedCurrent is absent, so the UI gets no earnings text
        // rather than a zero amount.
        val profitContent =
            clubLoyalty.totalEarnedCurrent?.let {
                Amount.format(it.amount.value, it.amount.currency)
            }

        return LoyaltyData(
            program = program,
            isUnsubscribed = hasWarningUnsubscribe,
            nextTierProgram = nextProgram,
            startDate = startDate,
            endDate = endDate,
            subscriptionEndDate = endDatePag,
            isWithdrawalPeriod = isDuplicable,
            birthdayCheckAmount = bonusAmount,
            birthdayCheckExpirationDate = bonusExpirationDate,
            jackpotData = jackpot,
            currentAdvantages = advantages,
            nextTierOffer = nextTierOffers,
            totalEarnedCurrent = profitContent,
        )
    }

    /**
     * This returns null only when jackpot is null. Otherwise the main item is always present, and
     * the sub-item list is null when subJackpots is null.
     */
    fun mapJackpotData(jackpot: Jackpot?): JackpotData? {
        // The amount is formatted without a currency because the symbol is exposed separately in
        // jackpotUnit.
        val jackpotItem = jackpot?.let {
            JackpotItem(
                jackpotAmount = Amount.format(it.amount.value, ""),
                jackpotUnit = it.amount.currency.symbol,
                jackpotPoints = it.points,
                jackpotExpirationDate = it.expirationDate?.let { date -> DISPLAY_DATE_FORMATTER.format(date) },
            )
        }
        // Each sub-jackpot is mapped exactly like the main jackpot, with the currency symbol split
        // out into jackpotUnit.
        val subJackpotItems = jackpot?.subJackpots?.map {
            JackpotItem(
                jackpotAmount = Amount.format(it.amount.value, ""),
                jackpotUnit = it.amount.currency.symbol,
                jackpotPoints = it.points,
                jackpotExpirationDate = it.expirationDate?.let { DISPLAY_DATE_FORMATTER.format(it) },
            )
        }
        return jackpot?.let { JackpotData(jackpotItem, subJackpotItems) }
    }

    /**
     * This requires both a loaded clubLoyalty and its id; if either is missing, it returns
     * silently without any state change.
     */
    fun unsubscribe() {
        val clubLoyalty = uiState.value.clubLoyalty ?: return
        val unsubscribeLoyaltyId = clubLoyalty.id ?: return
        // The exceptionBlock resets unsubscribeApiState to IDLE as well as showing the toast, so a
        // thrown error does not leave the loading state stuck.
        viewModelScope.launchApiRequest(
            "updateProfileFromUnsubscribe",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    unsubscribeApiState = ApiState.IDLE,
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        titleId = R.string.my_club_screen_load_error,
                    ),
                )
            },
            executableBlock = {
                _uiState.value = _uiState.value.copy(unsubscribeApiState = ApiState.LOADING)

                val success = userRepo.cancelLoyaltySubscription(unsubscribeLoyaltyId)
                if (!success) {
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            unsubscribeApiState = ApiState.IDLE,
                            toastData = ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Short,
                                titleId = R.string.my_club_screen_load_error,
                            ),
                        )
                    }

                    // This label return exits only the executable block. The stored loyalty is not
                    // refetched when the cancellation reports false.
                    return@launchApiRequest
                }

                val clubLoyalty = userRepo.findClubLoyalty()
                withContext(Dispatchers.Main) {
                    // The refetched loyalty replaces the stored one and is remapped; a null
                    // refetch clears loyaltyData. Only the second confirmation step is hidden
                    // here, and showUnsubscribeFirstStep is left as it was.
                    _uiState.value = _uiState.value.copy(
                        unsubscribeApiState = ApiState.IDLE,
                        clubLoyalty = clubLoyalty,
                        loyaltyData = mapLoyaltyData(clubLoyalty),
                        toastData = ToastData(
                            type = ToastType.Success,
                            duration = ToastDuration.Short,
                            titleId = R.string.loyalty_club_manage_subscription_end_requested_club_plus,
                        ),
                        showUnsubscribeSecondStep = false,
                    )
                }

            },
        )
    }

    /**
     * When displayer is null, the safe call skips the nav bar update and nothing happens.
     */
    fun changeNavbarVisibility(show: Boolean) {
        deepLinkManager.displayer?.updateNavBar(show)
    }

    fun goToEditProfile() {
        deepLinkManager.navigate("profile_details")
    }

    fun goToEditIdentifier() {
        deepLinkManager.navigate("profile_details_identifier")
    }

    /**
     * Tracking fires on every call, whether the first step is being shown or hidden.
     */
    fun changeShowUnsubscribeFirstStepState(show: Boolean) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = "Ecran principal - mon espace fidélité - se désabonner",
        )
        _uiState.value = _uiState.value.copy(showUnsubscribeFirstStep = show)
    }

    fun changeShowUnsubscribeSecondStepState(show: Boolean) {
        _uiState.value = _uiState.value.copy(showUnsubscribeSecondStep = show)
    }

    /**
     * The payment method is converted with toNavArg and passed under the payment_method key to the
     * delete screen.
     */
    fun redirectDeletePaymentMethod(paymentMethod: BLGPaymentMethod) {
        val args = bundleOf(
            "payment_method" to paymentMethod.toNavArg(),
        )
        deepLinkManager.navigate("loyalty_delete_payment_method", args)
    }
}
