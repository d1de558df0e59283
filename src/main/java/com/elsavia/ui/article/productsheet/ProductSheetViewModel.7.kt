package com.elsavia.ui.article.productsheet

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.CartState
import com.elsavia.core.models.RecommendedLinkUi
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.core.models.RecommendedPromoUi
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.nav.PromiseWebviewBehavior
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.product.reco.ContentPush
import com.elsavia.data.models.product.reco.PromoCodePush
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.product.reco.ServicePush
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import timber.log.Timber

class ProductSheetViewModel : ViewModel(), KoinComponent {

    internal val _uiState: MutableStateFlow<ProductSheetUiState>

    // A blank merchant name means the offer is sold by Elsavia itself
    fun isMerchantElsavia(offer: MerchantOffer, elsaviaName: String): Boolean =
        offer.merchantName.isBlank() || offer.merchantName.equals(elsaviaName, ignoreCase = true)

    fun loadMerchantPage(offer: MerchantOffer?) {
        // A null offer or a blank slug skips both the tracking and the navigation.
        offer?.merchantSlug
            .takeIfNotBlank()
            ?.let { slug ->
                trackingRepo.trackCSQScreen(
                    screenName = "Produit",
                    sourcePage = "Page produit - page revendeur",
                    microConversion = true
                )
                val webViewBundle = Bundle().apply {
                    putString(
                        "webview_url",
                        context.webviewUrl(slug)
                    )
                    putString("webview_title", offer?.merchantName)
                    // Carries the feedback slot only. Null when there are no recommendations.
                    putParcelable("webview_feedback_products", _uiState.value.recommendations?.feedbackEMarketingSlot)
                    putParcelable(
                        "webview_behavior",
                        PromiseWebviewBehavior(_uiState.value.product as ElsaviaProduct?)
                    )
                }

                deeplinkManager.navigate(
                    "webview",
                    webViewBundle
                )
            }
    }

    fun loadPrivateCopyPage() {
        trackingRepo.trackCSQScreen(
            screenName = "Produit",
            sourcePage = "Page produit - Copie privée",
            microConversion = true
        )
        deeplinkManager.navigate(
            "webview",
            bundleOf(
                "webview_url" to context.webviewUrl(
                    com.elsavia.core.R.string.webviews_private_copy_path
                )
            )
        )
    }

    fun changePriceDialogState(show: Boolean) {
        if (show) {
            // Tracking only happens when the lead offer has a price type. Any type other than
            // reference or new is tracked as the old price.
            _uiState.value.product?.leadOffer?.price?.priceType?.let { priceType ->
                when (priceType) {
                    PriceType.REFERENCE -> "Page produit - Prix de référence"
                    PriceType.NEW -> "Page produit - Prix du neuf"
                    else -> "Page produit - Ancien prix"
                }
            }?.let {
                trackingRepo.trackCSQScreen(
                    screenName = "Produit",
                    sourcePage = it,
                    microConversion = true
                )
            }
        } else {
            // Closing the dialog tracks the product page again, since the user is back on it.
            trackCSQScreen("Page produit")
        }

        // The dialog flag is updated in both cases, after tracking.
        _uiState.value = _uiState.value.copy(
            showPriceDialog = show
        )
    }

    fun changeDocumentationDialogState(show: Boolean) {
        if (show) {
            trackingRepo.trackCSQScreen(
                screenName = "Produit",
                sourcePage = "Page produit - Rubrique \"Documents liés à ce produit\"",
                microConversion = true
            )
        }

        _uiState.value = _uiState.value.copy(
            showDocumentationDialog = show
        )
    }

    fun changeMarketPlaceWarrantyDialogState(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showMarketPlaceWarrantyDialog = show
        )
    }

    fun openDurabilityPdf(pdf: String) {
        trackingRepo.trackCSQScreen(
            screenName = "Produit",
            sourcePage = "Page produit - indice de durabilité",
            microConversion = true
        )
        showPdf(pdf)
    }

    fun showPdf(pdf: String) {
        // The download event is tracked even when no displayer is available and nothing is shown.
        trackingRepo.trackEventAPIPerformance(PerformancePaymentEventType.DOCUMENT_DOWNLOAD)
        deeplinkManager.displayer?.displayPdf(Uri.parse(pdf))
    }

    fun trackRecommendationClick(productId: String, sourceId: String, widgetId: String) {
        attraqtManager.sendTrackRecommendationCliked(productId, sourceId, widgetId)
    }

    fun openProduct(id: String) {
        val bundle = Bundle().apply {
            putString("product_id", id)
        }
        deeplinkManager.navigate("product", bundle)
    }

    internal fun mapRecommendationsToRecommendedProductUi(
        recommendations: Recommendations?,
        feedbackPromisesCheckMap: Map<String, Boolean>?,
        offerId: String? = null,
        newState: CartState = CartState.IDLE,
        isAlt: Boolean = false
    ): List<RecommendedPush> = buildList {
        // Uses the feedback slot when present and otherwise the first e-marketing slot. A null
        // recommendations object or slot gives an empty list, and push types not handled are only
        // logged.
        recommendations?.run {
            (feedbackEMarketingSlot ?: eMarketingSlot1)
                ?.anyPushRecommendations
                ?.forEach {
                    when (it) {
                        is RecommendedProductsSummary -> {
                            add(
                                RecommendedProductUi(
                                    product = it,
                                    isPromiseChecked = feedbackPromisesCheckMap?.get(it.leadOffer.offerId) == true,
                                    productState = if (offerId != null && offerId == it.leadOffer.offerId) {
                                        newState
                                    } else {
                                        // Other products keep the cart state they already had in
                                        // the current UI state, so remapping does not reset their
                                        // add-to-cart progress. Products not yet shown start IDLE.
                                        getRecoProduct(it.leadOffer.offerId)?.productState ?: CartState.IDLE
                                    },
                                    shouldSeeAlert = isAlt
                                )
                            )
                        }
                        is ContentPush -> add(RecommendedLinkUi(it.imageUrl, it.redirectUrl ?: ""))
                        is PromoCodePush -> add(RecommendedPromoUi(it.imageUrl, it.code))
                        is ServicePush -> add(RecommendedLinkUi(it.imageUrl, it.redirectUrl ?: ""))
                        else -> Timber.w("Push type not handled")
                    }
                }
        }
    }

    /**
     * Returns the first product push whose lead offer has this id, or null when there are no
     * pushes or none matches.
     */
    private fun getRecoProduct(offerId: String): RecommendedProductUi? {
        return _uiState.value.recommendedPushs
            ?.find { it is RecommendedProductUi && it.product.leadOffer.offerId == offerId }
                    as? RecommendedProductUi
    }

    private fun setUpAnonymousCart() {
        // Only runs for a guest who has no anonymous cart yet. The cart that is created is then
        // stored.
        if (!userRepo.isUserLogged() && !cartRepo.hasAnonymousCart()) {
            viewModelScope.launchApiRequest("anonymousCart") {
                cartRepo.createUserAnonymousCart().let {
                    cartRepo.saveAnonymousCart(it)
                }
            }
        }
    }
}
