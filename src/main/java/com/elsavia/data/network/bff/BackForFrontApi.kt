/*
 * Declares the suspend calls the app makes to a back-for-front service, covering carts, catalog
 * and products, delivery promises, purchases, stores, reviews, marketplace chat and ratings,
 * buy-back, loyalty and account data. Each call returns a model type, and the signatures that
 * allow it may also return null. The interface also holds shared constants: header names, a
 * platform value, a purchase page size and a default Paris time zone that the nested Site clock
 * reads. Top-level extensions on Throwable let a caller test a caught failure for a BFFException
 * carrying a given error code or cart error without casting first.
 */
package com.elsavia.data.network.bff

import android.location.Location

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.CartComputedRules
import com.elsavia.data.models.cart.CartItemsCount
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.Catalog
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.ProductsComparable
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.catalog.Universe
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment
import com.elsavia.data.models.graphql.fragment.ProductFragment
import com.elsavia.data.models.graphql.fragment.ProductInStoreFragment
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.models.graphql.type.InputServiceProduct
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.ReviewSortType
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey
import com.elsavia.data.models.home.HomeContent
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.loyalty.InsuranceAllContracts
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.elsavia.data.models.mkp.rating.MkpRatingFormAnswer
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.product.reco.WishlistContentConfiguration
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreLinkedCorner
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.models.review.ReviewableProductSale
import com.elsavia.data.models.user.CheckCartFidelity
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscriptions
import com.elsavia.data.models.user.rcu.AccountFieldsConfiguration
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.AccountResponse
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.AccountUserConsent
import com.elsavia.data.models.user.rcu.AccountUserData
import com.elsavia.data.models.user.rcu.CompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.SearchCompanyResult
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.tracking.AuthOrigin

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import com.elsavia.data.models.cart.CartError

/**
 * Every member is suspend, so calls must come from a coroutine or another suspend function;
 * callers must handle null wherever a return type is marked nullable, and a nullable list such as
 * List<Promise>? gives null and empty as two separate outcomes.
 */
interface BackForFrontApi {

    /**
     * Holds purchase paging settings apart from the companion constants.
     */
    object PurchaseApi {
        /**
         * Fixed size of 15 entries for one page of purchases; getPurchases takes only a page
         * index, so the page size is not a parameter of that call.
         */
        const val PAGE_SIZE = 15
    }

    /**
     * Clock for the site's own time zone, so the result does not depend on the device's time zone
     * setting.
     */
    class Site {
        companion object {
            /**
             * Copied from the interface companion when Site's companion is first used, which is on
             * the first call to now(); reading DEFAULT_ZONEID there also initialises the interface
             * companion if it has not run yet.
             */
            private val ZONEID = DEFAULT_ZONEID

            /**
             * Returns wall-clock time in the Paris zone with the zone dropped; for example, a
             * device set to UTC at 10:00 in winter gets 11:00 (UTC+1), and in summer it gets 12:00
             * (UTC+2).
             */
            fun now(): LocalDateTime {
                return LocalDateTime.now(ZONEID)
            }
        }
    }

    companion object {
        /**
         * Header name constants kept in the companion so that callers can reference them without
         * an instance of the interface.
         */
        const val HEADER_TOKEN = "Authorization"
        const val HEADER_PLATFORM = "X-Apps-Platform"

        /**
         * ZoneId.of resolves a region id with its daylight-saving rules and throws for an unknown
         * id; the value is created once, when the companion is initialised, not on each use.
         */
        val DEFAULT_ZONEID: ZoneId = ZoneId.of("Europe/Paris")

        const val PLATFORM = "android"
    }

    /**
     * Returns a non-null cart; addItemToCart, addItemToCartWithPromise and addFidelityToCart
     * accept an AnonymousCart, so this call's result can be passed to them.
     */
    suspend fun createAnonymousCart(): AnonymousCart

    suspend fun fetchHomeContentByWidgetId(
        widgetId: String,
        profileId: String?
    ): HomeContent?

    suspend fun fetchProduct(productId: String, offerId: String?, siteId: String?): ProductFragment?

    suspend fun fetchProductsSummaries(productIds: List<String>): List<ProductSummary>

    /**
     * bundleWidgetId is the only parameter with a default (null), so callers without a bundle
     * widget can leave it out, while the other ids must be passed even when they are null.
     */
    suspend fun findRecommendations(
        productId: String?,
        profileId: String?,
        zone1WidgetId: String?,
        feedbackWidgetId: String?,
        bundleWidgetId: String? = null
    ): Recommendations

    /**
     * Every location hint is nullable and passed separately (postal codes, site ids, device
     * Location, country code, user context), so a caller can send whatever subset it has.
     */
    suspend fun fetchPromiseList(
        offers: List<MerchantOffer>,
        favoriteAddressPostalCode: String?,
        favoriteSiteId: String?,
        lastEnteredPostalCode: String?,
        location: Location?,
        selectedSiteId: String?,
        locationPostalCode: String?,
        countryCode: String?,
        userContext: PromiseUserContext?
    ): List<Promise>?

    suspend fun fetchBundlesBySkuId(skuId: String): List<ProductFragment>

    suspend fun getBuyAgainProducts(): List<ProductFragment>?

    suspend fun findProgramLoyalty(): ClubLoyalty?

    suspend fun loadCatalog(): Catalog?

    suspend fun searchCategoryBySlug(slug: String): Universe?

    suspend fun getPendingPurchasesOverview(): List<Order?>

    /**
     * The Boolean? result has three states (true, false and null), so callers must treat null
     * apart from false.
     */
    suspend fun subscribeProgram(program: Program): Boolean?

    suspend fun getPurchases(
        status: FilterPurchaseStatus,
        year: String?,
        page: Int,
        isLightPurchasesEnabled: Boolean?
    ): OrderList?

    suspend fun getPurchase(
        purchaseId: String,
        isParent: Boolean?,
        status: FilterPurchaseStatus?
    ): OrderDetails?

    suspend fun getSuggests(
        keyword: String
    ): List<String>?

    suspend fun findInstallmentSimulation(
        offerId: String,
        amount: Amount,
        nbMonthsLeft: Int
    ): PaymentSimulationInstallment?

    suspend fun findInStoreRecommendations(
        postalCode: String?,
        productId: String?,
        siteId: String?,
        widgetIds: List<String>?
    ): List<MerchInStoreProductRecommendationFragment>?

    suspend fun fetchPromise(
        offerId: String,
        offerPrice: Amount,
        favoriteAddressPostalCode: String?,
        favoriteSiteId: String?,
        lastEnteredPostalCode: String?,
        location: Location?,
        inStoreSiteId: String?,
        selectedSiteId: String?,
        locationPostalCode: String?,
        countryCode: String?,
        userContext: PromiseUserContext?
    ): Promise?

    suspend fun fetchInStoreProduct(productId: String, siteId: String): ProductInStoreFragment?

    suspend fun fetchPurchaseThreads(purchaseId: String): List<MkpChatThread>

    /**
     * Unlike most lookups here, the return type is non-null, so a caller receives MkpChatDetails
     * or the call does not return normally.
     */
    suspend fun fetchThreadDetails(purchaseId: String, threadId: String): MkpChatDetails

    suspend fun fetchThreadSubjects(orderStatusCode: Int): List<MkpChatSubject>

    suspend fun getRenewalPaymentMethods(): List<PaymentMethod>?

    suspend fun requestCallFromFavoriteSeller(
        callDate: LocalDateTime,
        employeeId: String,
        firstName: String?,
        lastName: String?,
        phoneNumber: String
    ): Boolean

    suspend fun getFavoriteSellerInformations(employeeId: String): Employee?

    suspend fun fetchCartItemsCount(cartId: String?, anonymousUserId: String?): CartItemsCount?

    suspend fun linkCartToAuthenticateCart(anonymousUserId: String, authOrigin: AuthOrigin): String

    suspend fun cancelLoyaltySubscription(subscriptionId: String): Boolean

    /**
     * cartId may be null, but the result is non-null, so callers get a CheckCartFidelity object
     * whether or not they pass a cart id.
     */
    suspend fun checkCartFidelity(cartId: String?): CheckCartFidelity

    suspend fun checkMkpRatings(purchaseIds: List<String>): Map<String, Boolean>

    suspend fun fetchMkpRatingForm(purchaseId: String): MkpRatingForm

    /**
     * Returns Unit, so a caller learns of a failure only through an exception, never through a
     * result value.
     */
    suspend fun sendMkpRatingForm(purchaseId: String, form: MkpRatingFormAnswer)

    suspend fun findStoreById(siteId: String): Store?

    suspend fun findStoreReviews(siteId: String): StoreReviews?

    suspend fun findStoreAdditionalInfos(siteId: String): StoreAdditionalInfo?

    suspend fun findStoreLinkedCorners(linkedCornerIds: List<String>): List<StoreLinkedCorner>

    suspend fun findStoreLocalEvents(localEventsIds: List<String>): List<StoreLocalEvent>

    suspend fun findStoresByGeo(lat: Double, lon: Double, distance: Int): List<Store>

    suspend fun addServiceProductToCart(
        inputServiceProduct: InputServiceProduct
    ): CartItemsCount?

    suspend fun loadStoresCoordinates(): List<SiteLocation>

    /**
     * The estimation is identified by estimationId, which is required here; customerId is
     * optional.
     */
    suspend fun updateBuyBackEstimation(estimationId: String, customerId: String?): BuyBackEstimation?

    suspend fun addFidelityToCart(cartId: String?, anonymousCart: AnonymousCart?, program: ProgramLoyalty)

    suspend fun getReviews(
        productId: String,
        sortType: ReviewSortType,
        from: Int,
        to: Int
    ): List<ProductReview>?

    suspend fun getReviewsOverview(productId: String): ProductReviewsOverview?

    suspend fun getReviewableProductSales(productId: String): ReviewableProductSale?

    suspend fun deleteUserAddress(
        addressId: Int,
    ): Boolean?

    suspend fun addUserAddress(
        address: AccountUserAddress,
    ): AccountResponse?

    suspend fun getUserAddresses(
        userType: String,
    ): List<UserAccountAddress>

    suspend fun getAllInfinityContracts(): InsuranceAllContracts?

    suspend fun removeRenewalCard(
        idJaltaLia: String,
        subscriptionType: String,
    ): Boolean

    /**
     * Unlike updateBuyBackEstimation and deleteBuyBackEstimation, estimationId is nullable here,
     * so this call accepts a null id.
     */
    suspend fun getBuyBackEstimation(estimationId: String?, customerId: String?): BuyBackEstimation?

    suspend fun deleteBuyBackEstimation(estimationId: String): Boolean

    /**
     * lastLineItemId is required while anonymousUserId and cartId are both optional, so a caller
     * must know the target line item even when it has no cart id.
     */
    suspend fun addBuybackProductToCart(
        anonymousUserId: String?,
        cartId: String?,
        lastLineItemId: String,
        buyBackEstimation: BuyBackEstimation
    ): CartItemsCount?

    suspend fun addItemToCart(
        address: Address? = null,
        cartId: String? = null,
        offerId: String,
        quantity: Int,
        serviceIds: List<String>? = emptyList(),
        mobileInsurance: InsuranceServicePlan? = null,
        appleCarePlusPlan: AppleCarePlusServicesChoice?,
        anonymousCart: AnonymousCart? = null,
        otherOfferIdsProducts: List<String>? = null
    ): CartItemsCount

    suspend fun getWishlistContentConfiguration(): WishlistContentConfiguration?

    suspend fun subscribeForRecommendationsSessionId(sessionIdToSubscribe: String)

    suspend fun getSuggestedSubscriptions(): SuggestedSubscriptions

    /**
     * Unlike addItemToCart, cartId has no default value and must be passed explicitly, even as
     * null; startDate is a ZonedDateTime and keeps its zone, whereas requestCallFromFavoriteSeller
     * takes a zone-less LocalDateTime.
     */
    suspend fun addItemToCartWithPromise(
        address: Address? = null,
        cartId: String?,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
        anonymousCart: AnonymousCart? = null
    ): CartItemsCount

    suspend fun getUserFieldsConfiguration(): List<AccountFieldsConfiguration>

    suspend fun getCompanyFieldsConfiguration(): List<CompanyFieldsConfiguration>

    suspend fun getServiceRelatedProducts(
        productId: String,
        serviceRelatedProductsKey: ServiceRelatedProductsKey
    ): List<ProductSummary>?

    suspend fun searchCompany(
        companyName: String?,
        siret: String?,
        zipCode: String?,
        city: String?,
        countryCode: String?,
        startIndex: Int,
        endIndex: Int
    ): SearchCompanyResult?

    suspend fun registerProUser(
        userInfo: AccountProUpsertData
    ): AccountResponse?

    suspend fun checkUserProRegistration(
        userInfo: AccountProUpsertData
    ): AccountResponse?

    suspend fun updateProUserAddresses(addressList: List<AccountUserAddress>): AccountResponse?

    suspend fun updateProUser(userInfo: AccountProUpsertData): AccountResponse?

    suspend fun updateCompany(company: CompanyInfo): AccountResponse?

    suspend fun checkCompareProducts(offerIds: List<String>): ProductsComparable?

    suspend fun compareProducts(offerIds: List<String>): List<ProductComparison>?

    suspend fun compareProductsSheet(pimId: String, widgetId: String): ProductSheetComparator?

    suspend fun updateUser(userInfo: AccountUserData): AccountResponse?

    suspend fun updateUserAddress(address: AccountUserAddress): AccountResponse?

    suspend fun checkUserIdentifierRegistration(
        email: String?,
        phoneNumber: String?
    ): AccountResponse?

    suspend fun getUserInfo(): UserAccountInfo?

    suspend fun getUserAddress(addressId: Int): UserAccountAddress?

    suspend fun refreshCartInfos(cartId: String?): CartItemsCount?

    suspend fun getCartComputedRules(
        cartId: String?,
        anonymousUserId: String?,
        productPimId: String
    ): CartComputedRules?

    suspend fun sendDeleteAccountEmail(profile: UserAccountInfo)

    /**
     * Consents are sent as a list in one call; the Boolean? result again separates null from
     * false.
     */
    suspend fun updateUserConsents(consents: List<AccountUserConsent>): Boolean?
}

/**
 * The `is` check smart-casts the receiver so that hasError can be called on it; any other
 * Throwable yields false, and because && short-circuits, hasError is never reached for those.
 */
fun Throwable.hasBFFError(code: String) = this is BFFException && hasError(code)

/**
 * Same shape as hasBFFError: false for any non-BFFException, otherwise the result of
 * hasCartErrorCode.
 */
fun Throwable.hasBFFCartError(cartError: CartError) = this is BFFException && hasCartErrorCode(cartError)

/**
 * Converts the number to its decimal text and delegates to the String overload, so 404 is checked
 * as "404".
 */
fun Throwable.hasBFFError(code: Int) = hasBFFError(code.toString())

/**
 * True when at least one entry in errors has a codeReasonPhrase that contains cartError.errorCode
 * as a substring; for example, a phrase "E12 cart locked" matches errorCode "E12". An empty errors
 * list gives false.
 */
fun BFFException.hasCartErrorCode(cartError: CartError): Boolean {
    // A null codeReasonPhrase makes the safe call return null, and null == true is false, so such
    // entries never match; any stops at the first match.
    return this.errors.any { error ->
        error.codeReasonPhrase?.contains(cartError.errorCode) == true
    }
}
