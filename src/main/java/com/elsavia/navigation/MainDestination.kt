/*
 * Declares every destination of the main graph as a subtype of one sealed class, so a when over
 * MainDestination can be checked for exhaustiveness. Argument-less routes are data objects. Routes
 * with arguments are data classes, where a field without a default must be given by the caller and
 * a field with a default may be left out. Durablife and ContactUs are plain holder objects and not
 * routes themselves. Comparator and MkpChat replace route with a template string and build their
 * filled route in createRoute.
 */
package com.elsavia.navigation

import android.net.Uri
import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.db.beans.AppLockMessage
import com.elsavia.data.models.catalog.ProductsComparison
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import kotlinx.serialization.Serializable

/**
 * Routes of the main navigation graph (MainNavHost). Each route is a serializable type: its
 * fields are the arguments that the displayer passes. Values that are objects travel as
 * percent-encoded JSON strings (see encodeArg / decodeArg). MkpChat and Comparator are string
 * routes whose arguments the fragments read from the back stack entry under fixed keys; an absent
 * value is written "null", which the string argument type reads back as null.
 */
sealed class MainDestination {

    /** The route name, without arguments: the serial name of the route type. */
    open val route: String
        get() = this::class.qualifiedName!!

    // <editor-fold desc="tabs">

    @Serializable
    data object Splash : MainDestination()

    /**
     * Takes no arguments, so its route is only its qualified name.
     */
    @Serializable
    data object Home : MainDestination()

    /**
     * Both redirect fields are optional and independent; Catalog() leaves both null.
     */
    @Serializable
    data class Catalog(
        val redirectUniverseCode: String? = null,
        val redirectProductId: String? = null,
    ) : MainDestination()

    /**
     * returnUrl is optional, so Cart() is a valid route.
     */
    @Serializable
    data class Cart(val returnUrl: String? = null) : MainDestination()

    /**
     * An argument-less route distinct from Cart, with its own qualified name.
     */
    @Serializable
    data object EmptyCart : MainDestination()

    /**
     * Every field is nullable with a null default, so Chatbot() is valid. The two enum-typed
     * fields must be serializable for this class to compile.
     */
    @Serializable
    data class Chatbot(
        val metadata: String? = null,
        val pimIds: List<String>? = null,
        val assistantType: ChatbotAssistantType? = null,
        val currentPageType: ChatbotCurrentPageType? = null,
        val saveBuyingDate: String? = null,
    ) : MainDestination()

    /**
     * Only a namespace and not a MainDestination. Nested route names include it, e.g.
     * com.elsavia.navigation.MainDestination.Durablife.Welcome.
     */
    object Durablife {
        @Serializable
        data object Welcome : MainDestination()

        @Serializable
        data object Dashboard : MainDestination()

        /**
         * year is nullable, so Devices() is built with no year.
         */
        @Serializable
        data class Devices(val year: Int? = null) : MainDestination()

        /**
         * All three identifiers are optional, and any of them may be given alone.
         */
        @Serializable
        data class DeviceDetail(
            val productReference: String? = null,
            val saleId: String? = null,
            val supportCaseId: String? = null,
        ) : MainDestination()

        /**
         * callRequestId defaults to null, so FollowUp() is valid.
         */
        @Serializable
        data class FollowUp(val callRequestId: String? = null) : MainDestination()
    }

    // </editor-fold>

    // <editor-fold desc="search">

    @Serializable
    data class Universe(val universeCode: String) : MainDestination()

    /**
     * Argument-less, unlike ProductSearch, which carries the query.
     */
    @Serializable
    data object Search : MainDestination()

    /**
     * searchType and searchQuery have no default and must always be given; the suggestion type and
     * choices may be omitted.
     */
    @Serializable
    data class ProductSearch(
        val searchType: String,
        val searchQuery: String,
        val searchSuggestionType: String? = null,
        val searchChoices: String? = null,
    ) : MainDestination()

    @Serializable
    data object Filters : MainDestination()

    object Comparator : MainDestination() {
        /**
         * The placeholder names must match the query keys written by createRoute, or the arguments
         * are not found.
         */
        override val route: String = "comparator_details?products_comparison={products_comparison}&list_name_comparison={list_name_comparison}"

        /**
         * Uri.encode escapes characters such as & and = in both values, so they cannot split the
         * query.
         */
        fun createRoute(productsComparison: ProductsComparison?, listName: String?): String =
            "comparator_details?products_comparison=${Uri.encode(productsComparison.encodeArg())}&list_name_comparison=${Uri.encode(listName)}"
    }

    // </editor-fold>

    // <editor-fold desc="product">

    @Serializable
    data class ProductSheet(
        val mode: ProductSheetMode = ProductSheetMode.CLASSIC,
        val productId: String? = null,
        val productOfferId: String? = null,
        val productQueryId: String? = null,
        val productSearchQuery: String? = null,
        val productIsTopProduct: Boolean = false,
        val productAlgoliaIndexName: String? = null,
        val productStoreId: String? = null,
        val productAnchor: String? = null,
    ) : MainDestination()

    /**
     * Both fields are required, and neither has a default.
     */
    @Serializable
    data class BundleList(val productId: String, val bundleTotal: Int) : MainDestination()

    /**
     * medias is one String, so any list of media must be encoded into it by the caller; index may
     * be null.
     */
    @Serializable
    data class Gallery(val medias: String, val index: Int? = null) : MainDestination()

    /**
     * Title, label and description are all optional text.
     */
    @Serializable
    data class AdditionalInfo(
        val title: String? = null,
        val label: String? = null,
        val description: String? = null,
    ) : MainDestination()

    @Serializable
    data object Scanner : MainDestination()

    /**
     * Argument-less like Scanner; the two differ only by type, which gives each its own route
     * name.
     */
    @Serializable
    data object ScannerHistory : MainDestination()

    /**
     * product is a String and not a product type, so an object must be encoded into it before
     * navigating.
     */
    @Serializable
    data class ProductReviews(val product: String? = null) : MainDestination()

    /**
     * Both review and pimId are optional Strings.
     */
    @Serializable
    data class ProductReview(val review: String? = null, val pimId: String? = null) : MainDestination()

    /**
     * The two flags are nullable Booleans, so each can be absent rather than false; deliveryDate
     * is a nullable Long.
     */
    @Serializable
    data class PublishReview(
        val productId: String? = null,
        val purchaseId: String? = null,
        val brand: String? = null,
        val productName: String? = null,
        val thumbnailUrl: String? = null,
        val deliveryDate: Long? = null,
        val isReviewable: Boolean? = null,
        val isFromPurchase: Boolean? = null,
    ) : MainDestination()

    /**
     * None of the four fields has a default, so all must be known before navigating.
     */
    @Serializable
    data class ShareProductEvent(
        val productCatalog1: String,
        val productId: String,
        val productThumbnail: String,
        val isProductAddedInWishlist: Boolean,
    ) : MainDestination()

    /**
     * Typed as ProductItemList, which must be serializable for this route to compile; the query id
     * and index name are optional.
     */
    @Serializable
    data class AddProductToWishlist(
        val productListItem: ProductItemList,
        val productQueryId: String? = null,
        val indexName: String? = null,
    ) : MainDestination()

    /**
     * url is the only required field; isCaast and hideNavbar default to false.
     */
    @Serializable
    data class WebView(
        val title: String? = null,
        val url: String,
        val typeEvent: String? = null,
        val paramsEvent: String? = null,
        val isCaast: Boolean = false,
        val hideNavbar: Boolean = false,
    ) : MainDestination()

    // </editor-fold>

    // <editor-fold desc="account">

    @Serializable
    data class Account(val redirectStores: Boolean = false) : MainDestination()

    /**
     * fromAddress defaults to false, so AccountDetails() is the plain entry.
     */
    @Serializable
    data class AccountDetails(val fromAddress: Boolean = false) : MainDestination()

    /**
     * The identifier, email, phone and password routes are separate argument-less objects with
     * separate route names.
     */
    @Serializable
    data object AccountDetailsIdentifier : MainDestination()

    @Serializable
    data object AccountDetailsIdentifierEmail : MainDestination()

    @Serializable
    data object AccountDetailsIdentifierPhone : MainDestination()

    @Serializable
    data object AccountDetailsIdentifierPassword : MainDestination()

    @Serializable
    data object AccountAddresses : MainDestination()

    @Serializable
    data object AccountAddressDelivery : MainDestination()

    @Serializable
    data object AccountAddressBilling : MainDestination()

    @Serializable
    data object AccountDelete : MainDestination()

    @Serializable
    data object Notifications : MainDestination()

    @Serializable
    data object About : MainDestination()

    @Serializable
    data object Settings : MainDestination()

    @Serializable
    data object Build : MainDestination()

    @Serializable
    data object PaymentMethods : MainDestination()

    @Serializable
    data object Agreement : MainDestination()

    @Serializable
    data object PrivacyOptOut : MainDestination()

    /**
     * A namespace like Durablife: Main and Legal get route names that include ContactUs.
     */
    object ContactUs {
        @Serializable
        data object Main : MainDestination()

        @Serializable
        data object Legal : MainDestination()
    }

    /**
     * redirectInspiration defaults to false.
     */
    @Serializable
    data class Wishlists(val redirectInspiration: Boolean = false) : MainDestination()

    /**
     * wishlistId is a required Long, so this route cannot be built without an id.
     */
    @Serializable
    data class Wishlist(val wishlistId: Long) : MainDestination()

    /**
     * invoiceUrls defaults to an empty list and not null, so readers need no null check for it.
     */
    @Serializable
    data class DeliveryForm(
        val invoiceUrls: List<String> = emptyList(),
        val orderId: String? = null,
        val address: String? = null,
    ) : MainDestination()

    // </editor-fold>

    // <editor-fold desc="login">

    @Serializable
    data class Identifier(
        val isCheckout: Boolean = false,
        val workflow: String? = null,
        val loginRedirect: String? = null,
    ) : MainDestination()

    /**
     * isCheckout and isAccountCreation default to false; all text fields may be null.
     */
    @Serializable
    data class LoginPassword(
        val emailOrPhone: String? = null,
        val password: String? = null,
        val isCheckout: Boolean = false,
        val isAccountCreation: Boolean = false,
        val workflow: String? = null,
        val loginRedirect: String? = null,
    ) : MainDestination()

    /**
     * Same fields as LoginPassword, without isAccountCreation.
     */
    @Serializable
    data class CreateAccount(
        val emailOrPhone: String? = null,
        val password: String? = null,
        val isCheckout: Boolean = false,
        val workflow: String? = null,
        val loginRedirect: String? = null,
    ) : MainDestination()

    /**
     * ForgotPassword and ResetPassword take the same two arguments but stay distinct routes.
     */
    @Serializable
    data class ForgotPassword(val emailOrPhone: String? = null, val isCheckout: Boolean = false) : MainDestination()

    @Serializable
    data class ResetPassword(val emailOrPhone: String? = null, val isCheckout: Boolean = false) : MainDestination()

    /**
     * loginIdentifier is required here, while in the validation routes below it is optional.
     */
    @Serializable
    data class ChangePassword(val loginIdentifier: String) : MainDestination()

    /**
     * validationSource has type IdValidationSource, which must be serializable for this class to
     * compile.
     */
    @Serializable
    data class ValidationEmail(
        val workflow: String? = null,
        val validationSource: IdValidationSource? = null,
        val loginIdentifier: String? = null,
    ) : MainDestination()

    /**
     * Same three optional fields as ValidationEmail, as a separate route.
     */
    @Serializable
    data class ValidationCode(
        val workflow: String? = null,
        val validationSource: IdValidationSource? = null,
        val loginIdentifier: String? = null,
    ) : MainDestination()

    /**
     * skipLoginWorkflow defaults to false, and workflow may be null.
     */
    @Serializable
    data class Authorization(val workflow: String? = null, val skipLoginWorkflow: Boolean = false) : MainDestination()

    @Serializable
    data class CompletedAccount(val workflow: String? = null) : MainDestination()

    @Serializable
    data object Onboarding : MainDestination()

    // </editor-fold>

    // <editor-fold desc="loyalty">

    @Serializable
    data class ClubLoyalty(val paymentDeleted: Boolean = false) : MainDestination()

    @Serializable
    data object LoyaltyBarcode : MainDestination()

    /**
     * paymentMethod is a required String.
     */
    @Serializable
    data class LoyaltyDeletePaymentMethod(val paymentMethod: String) : MainDestination()

    @Serializable
    data object InfinityOpenContracts : MainDestination()

    /**
     * contracts is required here but optional in AppleCarePlusActiveContracts; as a String, it
     * must hold contract data encoded by the caller.
     */
    @Serializable
    data class InfinityClosedContracts(val contracts: String) : MainDestination()

    @Serializable
    data class AppleCarePlusActiveContracts(val contracts: String? = null) : MainDestination()

    @Serializable
    data object AppleCarePlusInactiveContracts : MainDestination()

    // </editor-fold>

    // <editor-fold desc="purchases">

    @Serializable
    data object PurchasesList : MainDestination()

    /**
     * purchaseId may be null, and both flags default to false.
     */
    @Serializable
    data class PurchaseDetails(
        val purchaseId: String? = null,
        val isParent: Boolean = false,
        val isPending: Boolean = false,
    ) : MainDestination()

    /**
     * saleId has no default, so it must always be given.
     */
    @Serializable
    data class PurchaseUpdateLVB(val saleId: String) : MainDestination()

    @Serializable
    data class PurchaseCancelOrReturn(val isReturn: Boolean = false) : MainDestination()

    @Serializable
    data class PickupBarcode(val title: String? = null, val code: String? = null) : MainDestination()

    /**
     * pimIds defaults to an empty list, never null.
     */
    @Serializable
    data class BuyAgain(val pimIds: List<String> = emptyList()) : MainDestination()

    /**
     * A string route like Comparator, whose upper-case keys must match in both the template and
     * createRoute.
     */
    object MkpChat : MainDestination() {
        override val route: String = "mkp_chat?MK_THREAD={MK_THREAD}&PRODUCT_ID={PRODUCT_ID}&PURCHASE_ID={PURCHASE_ID}"

        // For example, ("t1", null, "p 2") gives
        // mkp_chat?MK_THREAD=t1&PRODUCT_ID=null&PURCHASE_ID=p%202.
        fun createRoute(threadId: String?, productId: String?, purchaseId: String?): String =
            "mkp_chat?MK_THREAD=${Uri.encode(threadId)}&PRODUCT_ID=${Uri.encode(productId)}&PURCHASE_ID=${Uri.encode(purchaseId)}"
    }

    /**
     * Both purchaseId and sellerName are required.
     */
    @Serializable
    data class MkpRating(val purchaseId: String, val sellerName: String) : MainDestination()

    @Serializable
    data class FavoriteSeller(val sellerName: String? = null, val sellerLocation: String? = null) : MainDestination()

    /**
     * All four fields default to null, and mode is a nullable HandleIncidentMode.
     */
    @Serializable
    data class HandleIncident(
        val mode: HandleIncidentMode? = null,
        val openingReasonCode: String? = null,
        val mkpLineId: String? = null,
        val mkpSaleId: String? = null,
    ) : MainDestination()

    // </editor-fold>

    // <editor-fold desc="stores">

    @Serializable
    data class StoreDetails(val storeId: String) : MainDestination()

    @Serializable
    data class StoreHours(val id: String? = null, val additionalInfo: String? = null) : MainDestination()

    /**
     * Both fields are Strings, so structured store data must be encoded into them by the caller.
     */
    @Serializable
    data class StoreAdditionalInfos(
        val additionalInfo: String? = null,
        val storeLocalEvents: String? = null,
    ) : MainDestination()

    /**
     * storeLocalEvent is a single optional String.
     */
    @Serializable
    data class StoreEvent(val storeLocalEvent: String? = null) : MainDestination()

    // </editor-fold>

    @Serializable
    data class AppLock(val lockMessage: AppLockMessage) : MainDestination()
}
