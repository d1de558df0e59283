package com.elsavia.ui.article.productsheet

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.product.comparator.ProductSheetComparison
import com.elsavia.data.models.product.reco.AnyPushRecommendations
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class ProductSheetViewModel : ViewModel(), KoinComponent {

    private val _uiState = MutableStateFlow(ProductSheetUiState())

    private fun getComparatorList(){
        viewModelScope.launchApiRequest(
            "checkProductInComparator",
            onSuccess = {
                val items =  catalogRepo.getComparatorList(null).map { it.product }
                 withContext(Dispatchers.Main) { updateComparatorList(items)
                }
            }
        )
    }

    private suspend fun loadFeedbackPromises(feedbackRecommendations: List<AnyPushRecommendations>?): Map<String, Boolean> {
        // Only RecommendedProductsSummary entries carry a lead offer here; other recommendation
        // types are ignored.
        return loadPromises(feedbackRecommendations.orEmpty().mapNotNull { it as? RecommendedProductsSummary }.map { it.leadOffer })
    }

    private suspend fun loadProductsComparisonPromises(products: List<ProductSheetComparison>?): Map<String, Boolean> {
        // A null list passes through as null, so no promise lookup is made.
        return loadPromises(products?.map { it.product.leadOffer })
    }

    /**
     * Opens the Opeco page at [url].
     * */
    fun openOpeco(url: String) {
        // Nothing opens while no displayer is attached.
        deeplinkManager.displayer?.let { displayer ->
            deeplinkManager.open(Uri.parse(url), displayer)
        }
    }

    /**
     * Opens the AppleCare+ conditions in a webview.
     * */
    fun redirectAppleCarePlusConditions(url: String) {
        // Both tracking events are sent before the webview opens.
        trackScreenView(Page.AppleCarePlusKnowMore())
        trackingRepo.trackCSQScreen(
            azId = "Produit",
            aT = "Page produit - ajout panier - service Apple Care+ - en savoir plus sur AppleCare+",
            true
        )
        loadWebview(url)
    }

    fun redirectSticker(url: String) {
        trackingRepo.trackCSQScreen(
            azId = "Produit",
            aT = "Page produit - sticker detail",
            aM = true
        )
        loadWebview(url)
    }

    /**
     * Opens [url] through the deep link manager.
     */
    fun loadWebview(url: String) {
        // Nothing opens while no displayer is attached.
        deeplinkManager.displayer?.let { displayer ->
            deeplinkManager.open(Uri.parse(url), displayer)
        }
    }

    /**
     * Opens the buy-back webview.
     */
    fun loadBuyBackWebview(product: Product) {
        // The opened flag is set before navigating to the buy-back webview.
        _uiState.value = _uiState.value.copy(buyBackWebviewOpened = true)
        deeplinkManager.navigate("webview", Bundle().apply {
            putString("webview_url", productRepo.createBuyBackUrl(product.buyBackBonus))
            putString("webview_title", " ")
        })
    }

    /**
     * Opens the Oney multi-payment simulation webview with a JSON payload
     * (`webview_type_event=POPIN_PAYMENT_IN_INSTALLMENTS`) describing the 3x and 4x simulations.
     */
    fun loadMultiPaymentPage() {
        trackingRepo.trackCSQScreen(azId = "Produit", aT = "Page produit - simulation 4x par CB", aM = true)
        val returnedUrl = webviewUrl(context, R.string.webviews_oney_payment_sim)

        // The event payload is built even when no simulation is available.
        val product = _uiState.value.product
        // The title falls back to an empty string when no product is loaded.
        val productTitle = product?.refAndRefurb(context).orEmpty()
        val leadOffer = product?.leadOffer
        val paymentPay3x = _uiState.value.paymentPay3x
        val paymentPay4x = _uiState.value.paymentPay4x
        val currentPriceValue = leadOffer?.price?.current?.value
        val paymentPay3xJsonObject = paymentPay3x?.let {
            JSONObject().apply {
                // The amount is sent as text; with no current price it is the string "null".
                put("amount", "$currentPriceValue")
                put("initialContribution", "${it.firstMonthlyPayment.value}")
                put("installmentCost", "${it.financingCost.value}")
                put("installmentTAEG", "${it.effectiveAnnualPercentageRate}")
                put("installmentTotalAmount", "${it.amountTotal.value}")
                put("monthlyAmount", "${it.amountPerMonth.value}")
                put("totalDueAmount", "${it.totalDueAmount.value}")
                put("free", it.free)
                put("termCount", it.termCount)
                put("installmentsCount", it.nbMonthlyPayment)
            }
        }
        val paymentPay4xJsonObject = paymentPay4x?.let {
            JSONObject().apply {
                put("amount", "$currentPriceValue")
                put("initialContribution", "${it.firstMonthlyPayment.value}")
                put("installmentCost", "${it.financingCost.value}")
                put("installmentTAEG", "${it.effectiveAnnualPercentageRate}")
                put("installmentTotalAmount", "${it.amountTotal.value}")
                put("monthlyAmount", "${it.amountPerMonth.value}")
                put("totalDueAmount", "${it.totalDueAmount.value}")
                put("free", it.free)
                put("termCount", it.termCount)
                put("installmentsCount", it.nbMonthlyPayment)
            }
        }
        // The 4x simulation is preferred as the default and the 3x one is the fallback. With
        // neither, org.json drops the null value, so the payload has no defaultValue key.
        val defaultValueJsonObject = paymentPay4xJsonObject ?: paymentPay3xJsonObject
        val json = JSONObject()
        json.put("productTitle", productTitle)
        // The list keeps 3x before 4x and holds only the simulations that exist.
        val opcsList = JSONArray()
        paymentPay3xJsonObject?.let { opcsList.put(it) }
        paymentPay4xJsonObject?.let { opcsList.put(it) }
        json.put("opcsList", opcsList)
        json.put("defaultValue", defaultValueJsonObject)
        val paramsJson: String = json.toString()

        deeplinkManager.navigate("webview", Bundle().apply {
            putString("webview_url", returnedUrl)
            putString("webview_title", context.getString(R.string.multi_payment_title))
            putString("webview_type_event", "POPIN_PAYMENT_IN_INSTALLMENTS")
            putString("webview_params_event", paramsJson)
        })
    }

    // ==========================================
    // LOGIQUE FEEDBACK & UTILS
    // ==========================================
    private suspend fun loadPromises(offersList: List<MerchantOffer>?): Map<String, Boolean> {
        // Duplicate offer IDs are collapsed so each offer is sent once; a null list skips every
        // lookup and yields an empty map.
        val distinctOffersList = offersList?.distinctBy { it.offerId }
        val promisesBuyable = mutableMapOf<String, Boolean>()

        distinctOffersList?.let { offers ->
            val profile = userRepo.getProfile()
            val postalCode = profile?.defaultAddress()?.zipCode
            val favoriteCode = profile?.favoriteStore()
            val lastZip = userRepo.getLastZipCode()
            val lastLocation = geolocation.getLastUserLocation()
            val addressLastLocation = geolocation.getLastLocationAdress()?.postalCode
            val favoriteStoreLocation = _uiState.value.favoriteStore
            // Only the second element of the returned pair, the country code, is used here.
            val countryCode = countryUtils.getPostalAndCountryCode(
                userRepo.isUserLogged(),
                userRepo.getFavoriteShopCode(),
                geolocation.getLastLocationAdress(),
                favoriteStoreLocation?.postalCode,
                userRepo.getLastZipCode(),
                userRepo.getProfile()?.defaultAddress()
            ).second

            // A null result counts as no promises, so the map stays empty.
            val userPromises = productRepo.getPromiseList(
                offers = offers,
                userZipCode = postalCode,
                shopCode = favoriteCode,
                lastZipCode = lastZip,
                location = lastLocation,
                addressLastLocation = addressLastLocation,
                addressCountryCode = countryCode,
                context = userRepo.getUserContext()
            ) ?: emptyList()

            // Mapping générique pour noter chaque offre
            userPromises.mapNotNull { promise ->
                offers.firstOrNull { it.offerId == promise.offerId }?.let { offer ->
                    promisesBuyable[promise.offerId] = promise.isBuyable(offer)
                }
            }
        }

        return promisesBuyable
    }
}
