/*
 * Holds everything the product sheet screen displays as one immutable value. This includes the
 * identifiers of the product and offer being viewed and the search context they came from. It also
 * carries loaded catalog data such as the product, promises, payment simulations, recommendations,
 * reviews and comparator, plus boolean flags for dialogs, popins, bottom sheets, toasts and
 * animations. Every field has a default, so an instance can be built empty and filled in as data
 * arrives. As a Kotlin data class it gets structural equality and copy(), so an update copies the
 * instance with only the changed fields instead of mutating shared state.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.Availability
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductDocument
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.tracking.Page

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Three separate ApiState fields track independent progress. apiState and cartBottomSheetState
 * start at LOADING while state starts at IDLE, so a fresh instance reports the sheet as loading
 * even though that third flow has not begun. Nullable fields stay null until their value is set,
 * and a null list or map is not the same as an empty one, unlike addedInCartServicesId, which
 * defaults to emptyList(). alertBottomSheet, quantitiesInCbooBee and pdvQuantitiesInCbooBee
 * default to newly built objects, so they are never null.
 */
data class ProductSheetUiState(
    val mode: ProductSheetMode? = null,
    val productId: String? = null,
    val offerId: String? = null,
    val algoliaQueryId: String? = null,
    val algoliaIndexName: String? = null,
    val searchQuery: String? = null,
    val isTopProduct: Boolean = false,
    val siteId: String? = null,
    val apiState: ApiState = ApiState.LOADING,
    val product: Product? = null,
    val store: Store? = null,
    val productReviewsOverview: ProductReviewsOverview? = null,
    val productBundles: List<Product>? = null,
    val productSummary: ProductSummary? = null,
    val leadPromise: Promise? = null,
    val leadPromiseData: PromiseData? = null,
    val marketPlacePromises: List<Promise>? = null,
    val paymentPay3x: PaymentSimulationInstallment? = null,
    val paymentPay4x: PaymentSimulationInstallment? = null,
    val recommendations: Recommendations? = null,
    val instoreRecosSimilarProducts: List<InStoreProduct>? = null,
    val instoreRecosAccessories: List<InStoreProduct>? = null,
    val feedbackPromises: Map<String, Boolean>? = null,
    val comparator: ProductSheetComparator? = null,
    val productComparisonPromises: Map<String, Boolean>? = null,
    val offer: MerchantOffer? = null,
    val favoriteStore: SiteLocation? = null,
    val comparatorList: List<ProductSummary>? = null,
    val privateCopyUrl: String? = null,
    val medias: List<MediaItem>? = null,
    val showPriceDialog: Boolean = false,
    val showDocumentationDialog: Boolean = false,
    val showMarketPlaceWarrantyDialog: Boolean = false,
    val documents: List<ProductDocument>? = null,
    val productEuFicheText: String = "",
    val productFicheText: String = "",
    val productNoticeText: String = "",
    val selectedServicesByOfferId: Map<String, Map<String, Service>>? = null,
    val showCartBottomSheet: Boolean = false,
    val errorMessageStringId: Int? = null,
    val cartBottomSheetState: ApiState = ApiState.LOADING,
    val recommendedPushs: List<RecommendedPush>? = null,
    val marketPlaceWarrantyDescription: String? = null,
    val page: Page? = null,
    val buyBackEstimation: BuyBackEstimation? = null,
    val showBuyBackConfirmationDialog: Boolean = false,
    val toastData: ToastData? = null,
    val isProductFavorite: Boolean = false,
    val toastContent: WishlistToastContent? = null,
    val isInfinityMobileEnabled: Boolean = false,
    val selectedInsurance: InsuranceServicePlan? = null,
    val isChatEnabled: Boolean = false,
    val insuranceServicesForcedDisplay: InsuranceServicesForcedDisplay? = null,
    val installationServiceForcedDisplay: InstallationServiceForcedDisplay? = null,
    val appleCarePlusForcedDisplay: AppleCarePlusForcedDisplay? = null,
    val isInstallationPopinCurrentlyDisplayed: Boolean =false,
    val isInsurancePopinCurrentlyDisplayed: Boolean =false,
    val isAppleCarePopinCurrentlyDisplayed: Boolean =false,
    val refreshBuyBackOnResume: Boolean = false,
    val rediscover: Boolean = false,
    val selectedAppleCarePlusPlan: AppleCarePlusServicesChoice? = null,
    val profile: UserAccountInfo? = null,
    val shouldScrollPosition: Int? = null,
    val showPromiseEstimationExplanation: Boolean = false,
    val updateStatusBarColor: Boolean = false,
    val alertBottomSheet: AlertBottomSheet = AlertBottomSheet(),
    val showAlertFromSavedState: Boolean = false,
    val availability: Availability? = null,
    val isSubscriptionAvailable: Boolean = false,
    val canSubscribeRestockAlert: Boolean = false,
    val buyBackWebviewOpened: Boolean = false,
    val isFavoriteToastVisible: Boolean = false,
    val isConfettiVisible: Boolean = false,
    val feedbackMessageRes: Int? = null,
    val state: ApiState = ApiState.IDLE,
    val addedProductId: String? = null,
    val isInCbooBee: Boolean = false,
    val condition: QuantityCondition? = null,
    val quantitiesInCbooBee: ItemQuantities = ItemQuantities(),
    val pdvQuantitiesInCbooBee: ItemQuantities = ItemQuantities(),
    val addedInCartServicesId: List<String> = emptyList(),
    val purchaseCondition: PurchaseCondition? = null,
    val isPromotionDialogVisible: Boolean = false,
)
