package com.elsavia.ui.article.productsheet

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.getThumbnail
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.tracking.Page
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent

class ProductSheetViewModel : ViewModel(), KoinComponent {

    /**
     * Both the cached estimation and the copy held in the UI state are cleared.
     */
    private fun deleteBuyBackEstimationFromCache() {
        productRepo.deleteBuyBackEstimationFromCache()
        _uiState.value = _uiState.value.copy(buyBackEstimation = null)
    }

    fun closeInstallationServiceDialog() {
        // The dialog is marked as already displayed before the pending callback runs, so that
        // callback sees the updated state. When no forced display is set, nothing is invoked.
        _uiState.value = _uiState.value.copy(
            installationServiceForcedDisplay = _uiState.value.installationServiceForcedDisplay?.copy(isAlreadyDisplayed = true)
        )
        // Call pendingAddToCart if defined
        _uiState.value.installationServiceForcedDisplay?.pendingAddToCart?.invoke()
    }

    fun openScreenshotShareDialog() {
        val page = _uiState.value.page
        val product = _uiState.value.product
        // Sharing only happens once both the product and the page are loaded. Otherwise the call
        // does nothing.
        if (product != null && page != null) {
            val params = Bundle()
            params.putString("share_product_id", product.id)
            params.putString("share_product_cat1", page.cat1)
            params.putString("share_product_thumbnail", product.getThumbnail())
            params.putBoolean("share_product_is_in_wishlist", _uiState.value.isProductFavorite)
            deeplinkManager.navigate("share_product_event", params)
        }
    }

    fun updatePopinInsuranceDisplayState(isDisplayed: Boolean) {
        _uiState.value = _uiState.value.copy(insuranceServiceForcedDisplay = isDisplayed)
    }
    fun updatePopinInstallationDisplayState(isDisplayed: Boolean) {
        _uiState.value = _uiState.value.copy(isInstallationPopinDisplayed = isDisplayed)
    }
    fun updatePopinAppleCareDisplayState(isDisplayed: Boolean) {
        _uiState.value = _uiState.value.copy(isAppleCarePopinDisplayed = isDisplayed)
    }

    fun closeAppleCareDialog() {
        // The flag is set before the pending add-to-cart runs, so the callback reads the updated
        // state. With no forced display set, this does nothing.
        _uiState.value = _uiState.value.copy(
            appleCarePlusForcedDisplay = _uiState.value.appleCarePlusForcedDisplay?.copy(isAlreadyDisplayed = true)
        )
        // Call pendingAddToCart if defined
        _uiState.value.appleCarePlusForcedDisplay?.pendingAddToCart?.invoke()
    }

    fun getClubRediscover() {
        // This is false when there is no lead promise data or no advantage.
        _uiState.value = _uiState.value.copy(
            isClubRediscover = _uiState.value.leadPromiseData?.advantage?.advantageType == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION
        )
    }

    fun trackScreenView(
        page: Page,
        isError: Boolean = false
    ) {
        trackingRepo.trackScreenView(page = page, isError = isError)
    }

    fun trackCSQScreen(
        screenName: String
    ) {
        trackingRepo.trackCSQScreen("Catalogue", screenName, true)
    }

    fun search() {
        deeplinkManager.navigate("search")
    }

    fun goToBrandSearchResult(brand: String) {
        val navBundle = Bundle()
        navBundle.putString("query", brand)
        deeplinkManager.navigate("search", navBundle)
    }

    fun redirectWishlist() {
        deeplinkManager.navigate("wishlists")
    }

    fun clearShouldScroll() {
        // A null position means no scroll is pending.
        _uiState.value = _uiState.value.copy(scrollPosition = null)
    }

    fun updateShouldScrollPosition(newPosition: Int) {
        _uiState.value = _uiState.value.copy(
            scrollPosition = newPosition
        )
    }

    /**
     * The total is the lead offer's current price, plus every selected service's VAT price, the
     * insurance price and the AppleCare+ VAT price. For example, 499 + 30 + 49 gives 578,
     * formatted as euros. With no product loaded it returns an empty string.
     */
    fun getTotalPrice(): String {
        val sheetProduct = _uiState.value.product
        val selectedServices = _uiState.value.selectedServicesByOfferId
        val selectedInsurance = _uiState.value.selectedInsurance
        val selectedAppleService = _uiState.value.selectedAppleCarePlusPlan
        return sheetProduct?.run {
            val basePrice =
                listOf(leadOffer.price.current)
            val selectedServicesPrices =
                selectedServices?.entries?.map { entry ->
                    entry.value.entries.map { service ->
                        service.value.price.withVAT
                    }
                }?.flatten()
            // The insurance price is summed as it is, without a withVAT field.
            val selectedInsurancePrice = selectedInsurance?.price
            val appleCarePlusPrice = selectedAppleService?.price?.withVAT
            val allPrices = basePrice.plus(selectedServicesPrices ?: listOf())
                .plus(listOfNotNull(selectedInsurancePrice))
                .plus(listOfNotNull(appleCarePlusPrice))
            val totalPriceResult =
                allPrices.sumOf { it.value }
            Amount.euro(totalPriceResult).format()
        } ?: ""
    }

    private fun setChatbotMetadata() {
        setChatbotMetadataUseCase(
            ChatbotMetadata(
                assistantMetadata = ChatbotAssistantMetadata(null, null, null, null),
                products = _uiState.value.product?.pimId?.let { listOf(it) } ?: emptyList(),
                currentPage = ChatbotCurrentPageType.PRODUCT_PAGE,
                chatType = ChatbotAssistantType.IA_CONV
            )
        )
    }

    fun updateStatusBarColor(newValue: Boolean){
        _uiState.value = _uiState.value.copy(isStatusBarInvertedForResume = newValue)
    }

    fun changeNavBarVisibility(isVisible: Boolean) {
        deeplinkManager.displayer?.updateNavBar(isShouldBeVisible = isVisible)
    }

    fun isClubOrInfinity(): Boolean {
        // A missing loyalty record counts as neither program.
        return when (userRepo.loyalty?.program) {
            ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.INFINITY -> true
            else -> false
        }
    }

    fun isPro(): Boolean {
        val profile = userRepo.profile
        // A missing profile counts as not professional.
        return profile != null && profile.isProfessional
    }

    fun showAlertBottomSheet(state: Boolean) {
        _uiState.value = _uiState.value.copy(
            alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                isDisplayed = state
            ))
    }

    fun showPromiseEstimationExplanation(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showPromiseEstimationExplanation = show
        )
    }

    fun setDefaultUserEmail() {
        val profile = userRepo.profile
        // A missing profile or contact email gives an empty address.
        val email = profile?.contactEmail() ?: ""
        _uiState.update {
            // First two fields of the alert sheet: email validity and email text
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    isEmailValid(email),
                    email
                ))
        }
    }

    /**
     * Only the validity flag and the error are reset. The typed email is kept.
     */
    fun onClosedAlertBottomSheet() {
        _uiState.update {
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    isEmailValid = false,
                    errorMessage = null
                )
            )
        }
    }
}
