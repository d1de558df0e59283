/*
 * Implements the app's back-for-front API on top of two Apollo GraphQL clients. Each public method
 * builds a query or mutation from its arguments, wraps nullable inputs in Optional, runs it
 * through one of the two execute overloads, and maps the fragment it gets back into the app's
 * models. Queries pick a client (the global one for anonymous calls, the user one otherwise), an
 * HTTP fetch policy and headers. Mutations always go to the network. Every response passes through
 * treat, which turns a 401, an attached exception, or GraphQL errors without data into thrown
 * exceptions. An authenticated call that hits a 401 is retried once with a token refreshed through
 * jaltaLiaRepo.
 */
package com.elsavia.data.network.bff

import android.location.Location
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.cache.http.HttpCache
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.apollographql.apollo.cache.http.httpFetchPolicy
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.network.http.HttpInfo
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.CartComputedRules
import com.elsavia.data.models.cart.CartItemBundleProduct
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
import com.elsavia.data.models.graphql.AddBuybackProductToCartMutation
import com.elsavia.data.models.graphql.AddFidelityToCartMutation
import com.elsavia.data.models.graphql.AddItemToCartMutation
import com.elsavia.data.models.graphql.AddItemToCartWithPromiseMutation
import com.elsavia.data.models.graphql.AddServicesForProductInBundleToCartMutation
import com.elsavia.data.models.graphql.AddUserAddressMutation
import com.elsavia.data.models.graphql.CancelProgramLoyaltySubscriptionMutation
import com.elsavia.data.models.graphql.CheckCartFidelityQuery
import com.elsavia.data.models.graphql.CheckCompareProductsQuery
import com.elsavia.data.models.graphql.CheckUserIdentifierRegistrationQuery
import com.elsavia.data.models.graphql.CheckUserProRegistrationQuery
import com.elsavia.data.models.graphql.CheckUserhasReviewedBySaleIdsQuery
import com.elsavia.data.models.graphql.CompareProductsQuery
import com.elsavia.data.models.graphql.CompareProductsSheetQuery
import com.elsavia.data.models.graphql.CreateAnonymousCartMutation
import com.elsavia.data.models.graphql.CreateEvaluationOnSaleMutation
import com.elsavia.data.models.graphql.DeleteBuyBackEstimationMutation
import com.elsavia.data.models.graphql.DeleteUserAddressMutation
import com.elsavia.data.models.graphql.FetchHomeContentByWidgetIdQuery
import com.elsavia.data.models.graphql.FindAllSitesQuery
import com.elsavia.data.models.graphql.FindInStoreRecommendationsQuery
import com.elsavia.data.models.graphql.FindProductByIdQuery
import com.elsavia.data.models.graphql.FindProductInStoreQuery
import com.elsavia.data.models.graphql.FindProductsByIdsQuery
import com.elsavia.data.models.graphql.FindProgramLoyaltyQuery
import com.elsavia.data.models.graphql.FindRecommendationsQuery
import com.elsavia.data.models.graphql.FindSiteByIDQuery
import com.elsavia.data.models.graphql.GetAllInfinityContractsQuery
import com.elsavia.data.models.graphql.GetBuyBackEstimationQuery
import com.elsavia.data.models.graphql.GetCartComputedRulesQuery
import com.elsavia.data.models.graphql.GetCompanyFieldsConfigurationQuery
import com.elsavia.data.models.graphql.GetFavoriteSellerInformationsQuery
import com.elsavia.data.models.graphql.GetMarketplaceAssessmentsByOrderIdQuery
import com.elsavia.data.models.graphql.GetMultiPromisesQuery
import com.elsavia.data.models.graphql.GetNumberItemsCartQuery
import com.elsavia.data.models.graphql.GetPaymentInstallmentsSimulationsQuery
import com.elsavia.data.models.graphql.GetPendingPurchasesOverviewQuery
import com.elsavia.data.models.graphql.GetProductPromiseQuery
import com.elsavia.data.models.graphql.GetPurchaseQuery
import com.elsavia.data.models.graphql.GetPurchasesQuery
import com.elsavia.data.models.graphql.GetRelatedBundlesQuery
import com.elsavia.data.models.graphql.GetRenewalPaymentMethodsQuery
import com.elsavia.data.models.graphql.GetReviewableProductSalesQuery
import com.elsavia.data.models.graphql.GetReviewsOverviewQuery
import com.elsavia.data.models.graphql.GetReviewsQuery
import com.elsavia.data.models.graphql.GetServiceRelatedProductsQuery
import com.elsavia.data.models.graphql.GetSiteAdditionalInfosQuery
import com.elsavia.data.models.graphql.GetSiteLinkedCornerQuery
import com.elsavia.data.models.graphql.GetSiteLocalEventsQuery
import com.elsavia.data.models.graphql.GetSiteReviewQuery
import com.elsavia.data.models.graphql.GetSuggestedPurchasableAgainProductsQuery
import com.elsavia.data.models.graphql.GetSuggestedSubscriptionsQuery
import com.elsavia.data.models.graphql.GetSuggestsQuery
import com.elsavia.data.models.graphql.GetThreadDetailsQuery
import com.elsavia.data.models.graphql.GetThreadSubjectsQuery
import com.elsavia.data.models.graphql.GetThreadsByIdQuery
import com.elsavia.data.models.graphql.GetUserAddressQuery
import com.elsavia.data.models.graphql.GetUserAddressesQuery
import com.elsavia.data.models.graphql.GetUserFieldsConfigurationQuery
import com.elsavia.data.models.graphql.GetUserInfoQuery
import com.elsavia.data.models.graphql.GetWishlistContentConfigurationQuery
import com.elsavia.data.models.graphql.LinkToAuthenticatedCartMutation
import com.elsavia.data.models.graphql.RefreshCartInfosMutation
import com.elsavia.data.models.graphql.RegisterProUserMutation
import com.elsavia.data.models.graphql.RemoveRenewalCardMutation
import com.elsavia.data.models.graphql.RequestCallFromFavoriteSellerMutation
import com.elsavia.data.models.graphql.SearchCategoryBySlugQuery
import com.elsavia.data.models.graphql.SearchCategoryQuery
import com.elsavia.data.models.graphql.SearchCompanyQuery
import com.elsavia.data.models.graphql.SendEmailDeleteAccountMutation
import com.elsavia.data.models.graphql.SubscribeForRecommendationsSessionIdMutation
import com.elsavia.data.models.graphql.SubscribeProgramMutation
import com.elsavia.data.models.graphql.UpdateBuyBackEstimationMutation
import com.elsavia.data.models.graphql.UpdateCompanyMutation
import com.elsavia.data.models.graphql.UpdateProUserAddressesMutation
import com.elsavia.data.models.graphql.UpdateProUserMutation
import com.elsavia.data.models.graphql.UpdateUserAddressMutation
import com.elsavia.data.models.graphql.UpdateUserConsentsMutation
import com.elsavia.data.models.graphql.UpdateUserMutation
import com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment
import com.elsavia.data.models.graphql.fragment.ProductFragment
import com.elsavia.data.models.graphql.fragment.ProductInStoreFragment
import com.elsavia.data.models.graphql.type.AnonymousUserInfo
import com.elsavia.data.models.graphql.type.ConnectionLocation
import com.elsavia.data.models.graphql.type.FilterPurchase
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.models.graphql.type.InputAmount
import com.elsavia.data.models.graphql.type.InputAssessment
import com.elsavia.data.models.graphql.type.InputBuybackCart
import com.elsavia.data.models.graphql.type.InputCart
import com.elsavia.data.models.graphql.type.InputCartAddress
import com.elsavia.data.models.graphql.type.InputCartAppleCarePlusService
import com.elsavia.data.models.graphql.type.InputCartFidelity
import com.elsavia.data.models.graphql.type.InputCartMobileInsuranceService
import com.elsavia.data.models.graphql.type.InputCartPromise
import com.elsavia.data.models.graphql.type.InputEstimation
import com.elsavia.data.models.graphql.type.InputEstimationProduct
import com.elsavia.data.models.graphql.type.InputEvaluation
import com.elsavia.data.models.graphql.type.InputMultiPromise
import com.elsavia.data.models.graphql.type.InputOffer
import com.elsavia.data.models.graphql.type.InputPromise
import com.elsavia.data.models.graphql.type.InputRequestCallFavoriteSeller
import com.elsavia.data.models.graphql.type.InputSearchCompany
import com.elsavia.data.models.graphql.type.InputSearchCompanyAddress
import com.elsavia.data.models.graphql.type.InputSendEmailDeleteAccount
import com.elsavia.data.models.graphql.type.InputServiceProduct
import com.elsavia.data.models.graphql.type.InputSubscription
import com.elsavia.data.models.graphql.type.InputUpdateEstimation
import com.elsavia.data.models.graphql.type.InputUserIdentifierRegistration
import com.elsavia.data.models.graphql.type.ProductUserContextInput
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.PromiseLocation
import com.elsavia.data.models.graphql.type.PromiseUserContextInput
import com.elsavia.data.models.graphql.type.RecommendationInput
import com.elsavia.data.models.graphql.type.ReviewFilter
import com.elsavia.data.models.graphql.type.ReviewSortType
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsInput
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey
import com.elsavia.data.models.home.HomeContent
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.loyalty.InsuranceAllContracts
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer
import com.elsavia.data.models.mkp.rating.GradeAssessmentAnswer
import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.elsavia.data.models.mkp.rating.MkpRatingFormAnswer
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.models.product.reco.BundleSlot
import com.elsavia.data.models.product.reco.EMarketingSlot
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
import com.elsavia.data.models.user.rcu.mappingCompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.mappingInputUpdateUserAddress
import com.elsavia.data.models.user.rcu.mappingInputUser
import com.elsavia.data.models.user.rcu.mappingInputUserAddress
import com.elsavia.data.models.user.rcu.mappingInputUserConsent
import com.elsavia.data.models.user.rcu.mappingInputUserProCompany
import com.elsavia.data.models.user.rcu.mappingInputUserProRegistration
import com.elsavia.data.models.user.rcu.mappingSearchCompanyResult
import com.elsavia.data.models.user.rcu.mappingUpdateAccountResponse
import com.elsavia.data.models.user.rcu.mappingUpdateCompanyResponse
import com.elsavia.data.models.user.rcu.mappingUserAddress
import com.elsavia.data.models.user.rcu.mappingUserFieldValidation
import com.elsavia.data.models.user.rcu.mappingUserFieldsConfiguration
import com.elsavia.data.models.user.rcu.mappingUserInfo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.FormatException
import com.elsavia.data.utils.HTTP_STATUS_UNAUTHORIZED
import com.elsavia.data.utils.is401
import com.elsavia.data.utils.takeIfNotBlank
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Receives both Apollo clients ready-made. apolloGlobalClient serves calls marked anonymous (flag
 * or anonymous true), and apolloUserClient serves all the others. userRepo supplies the token and
 * the loyalty context, and jaltaLiaRepo refreshes the token after a 401.
 */
class BackForFrontApiImpl(
    val userRepo: UserRepo,
    val jaltaLiaRepo: JaltaLiaRepo,
    val apolloGlobalClient: ApolloClient,
    val apolloUserClient: ApolloClient
) : BackForFrontApi, KoinComponent {

    /**
     * Both are resolved lazily from Koin on first access instead of being passed to the
     * constructor.
     */
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()

    /**
     * Re-read on every execute call. A non-null userRepo.tempAuth takes precedence; otherwise
     * userRepo itself acts as the AuthHolder. Its token feeds the Authorization header and the
     * refresh that follows a 401.
     */
    val auth: AuthHolder
        get() = userRepo.tempAuth ?: userRepo

    /**
     * Turns an Apollo response into either a usable response or a thrown exception, checked in
     * order. An HTTP 401 comes first, so execute can recognise it and refresh the token. Next is
     * any exception Apollo attached. Last are GraphQL errors that came with no data, thrown as
     * BFFException. A response with both data and errors passes through unchanged, which lets
     * addItemToCart read errors alongside a cart. Example: data null with two errors gives a
     * BFFException built from both.
     */
    private fun <D : Operation.Data> treat(response: ApolloResponse<D>): ApolloResponse<D> = when {
        // The status is read from the HttpInfo execution-context element. When that element is
        // absent the comparison sees null and this branch is skipped. The thrown
        // ApolloHttpException carries the 401 status and the response headers, with no body.
        response.executionContext[HttpInfo]?.statusCode == HTTP_STATUS_UNAUTHORIZED -> throw ApolloHttpException(
            HTTP_STATUS_UNAUTHORIZED,
            response.executionContext[HttpInfo]!!.headers,
            body = null,
            message = "Unauthorized"
        )
        // errors receive as exception
        response.exception != null -> throw response.exception!!
        // or BFF errors
        response.data == null && !response.errors.isNullOrEmpty() ->
            throw BFFException.from(response.errors!!)
        else -> response
    }

    // region HOME
    override suspend fun fetchHomeContentByWidgetId(widgetId: String, profileId: String?): HomeContent? {
        // A null profileId becomes Optional.Absent, so the variable is left out of the request
        // instead of being sent as null.
        val query = FetchHomeContentByWidgetIdQuery(widgetId, Optional.presentIfNotNull(profileId))
        // Uses the default query settings: the user client, the NetworkFirst fetch policy, and a
        // bearer token when one is held.
        val data = execute(query).data
        val entity = data?.getHomepageContentByWidgetId?.content
        // Returns null when the response has no data, no homepage block or no content. The mapping
        // runs only on content that is present.
        return entity?.let {
            mappingHomeContent(it)
        }
    }

    // region Wishlist (predefined)
    override suspend fun getWishlistContentConfiguration(): WishlistContentConfiguration? {
        // Only the wishlistContentConfigurationFragment of the result is mapped. Missing data or a
        // missing configuration gives null.
        val query = GetWishlistContentConfigurationQuery()
        val data = execute(query).data
        val entity = data?.getWishlistContentConfiguration
        return entity?.let {
            mappingWishlistContentConfiguration(it.wishlistContentConfigurationFragment)
        }
    }

    // region Comparator
    override suspend fun checkCompareProducts(offerIds: List<String>): ProductsComparable? {
        // Offer ids are sent as given, so list order and any duplicates reach the server
        // unchanged.
        val query = CheckCompareProductsQuery(offerIds)
        val data = execute(query, networkOnly = true) // comparator should NOT be cached
        // A null at any step (data, checkCompareProducts, comparableProducts) yields null instead
        // of an empty result.
        return data.data?.checkCompareProducts?.comparableProducts?.let {
            mappingComparableProducts(it)
        }
    }

    override suspend fun compareProducts(offerIds: List<String>): List<ProductComparison>? {
        val query = CompareProductsQuery(offerIds)
        val data = execute(query, networkOnly = true) // comparator should NOT be cached
        // Each comparison item's fragment is mapped one to one, so the list has as many entries as
        // the server sent. Missing data gives null, not an empty list.
        return data.data?.compareProducts?.map {
            mappingProductComparison(it.productComparisonFragment)
        }
    }

    // region Stores
    override suspend fun findStoreById(siteId: String): Store? {
        // All four single-store lookups use networkOnly. Each call therefore goes to the network
        // and is never answered from a cached copy, even offline.
        val query = FindSiteByIDQuery(siteId)
        val data = execute(query, networkOnly = true)
        return data.data?.findSiteById?.siteFragment?.let {
            mappingSite(it)
        }
    }

    override suspend fun findStoreReviews(siteId: String): StoreReviews? {
        val query = GetSiteReviewQuery(siteId)
        val data = execute(query, networkOnly = true)
        // Null when the review fragment is missing, as with the other store lookups that return a
        // single object.
        return data.data?.getSiteReview?.siteReviewFragment?.let {
            mappingSiteReviews(it)
        }
    }

    override suspend fun findStoreAdditionalInfos(siteId: String): StoreAdditionalInfo? {
        val query = GetSiteAdditionalInfosQuery(siteId)
        val data = execute(query, networkOnly = true)
        return data.data?.getSiteAdditionalInfos?.siteAdditionalInfosFragment?.let {
            mappingSiteAdditionalInfo(it)
        }
    }

    override suspend fun findStoreLinkedCorners(linkedCornerIds: List<String>): List<StoreLinkedCorner> {
        // useCache with no explicit fetchPolicy means CacheFirst. A cached answer for the same id
        // list is returned without a network call. Missing data becomes an empty list, never null.
        return execute(GetSiteLinkedCornerQuery(linkedCornerIds), useCache = true)
            .data?.getSiteLinkedCorner?.map { mappingSiteLinkedCorner(it.siteLinkedCornerFragment) }
            .orEmpty()
    }

    override suspend fun findStoreLocalEvents(localEventsIds: List<String>): List<StoreLocalEvent> {
        // Same caching as findStoreLinkedCorners. Each local-event fragment is mapped, and missing
        // data becomes an empty list.
        return execute(GetSiteLocalEventsQuery(localEventsIds), useCache = true)
            .data?.getSiteLocalEvents?.map { mappingSiteLocalEvent(it.siteLocalEventFragment) }
            .orEmpty()
    }

    /**
     * Fetching, mapping and filtering run on Dispatchers.Default. With useCache and NetworkFirst
     * the network is tried first, and the HTTP cache answers only when the network fails. Example:
     * sites M/active, M/inactive and X/active leave only the first.
     */
    override suspend fun loadStoresCoordinates(): List<SiteLocation> = withContext(Dispatchers.Default) {
        // Only active sites of type "M" are kept
        execute(FindAllSitesQuery(), useCache = true, fetchPolicy = HttpFetchPolicy.NetworkFirst)
            .data?.findAllSites?.map { mappingFindAllSite(it) }
            ?.filter { it.type == "M" && it.active }
            .orEmpty()
    }

    /**
     * Runs on Dispatchers.Default and delegates to the findStoresByGeo overload that takes
     * latitude, longitude and radius, passing distance as the radius.
     */
    override suspend fun findStoresByGeo(
        lat: Double,
        lon: Double,
        distance: Int
    ): List<Store> = withContext(Dispatchers.Default) {
        // The site query of FindStoresByGeo.kt: not cached, since results depend on position and
        // distance.
        findStoresByGeo(latitude = lat, longitude = lon, radius = distance)
    }

    override suspend fun getPurchases(
        status: FilterPurchaseStatus,
        year: String?,
        page: Int,
        isLightPurchasesEnabled: Boolean?
    ): OrderList? {
        // The page size is fixed at 15; callers only choose the page. year and
        // isLightPurchasesEnabled are left out of the filter when null.
        val purchases = FilterPurchase(
            status,
            page,
            15,
            Optional.presentIfNotNull(year),
            Optional.presentIfNotNull(isLightPurchasesEnabled)
        )
        val data = execute(
            GetPurchasesQuery(Optional.presentIfNotNull(purchases))
        ).data?.getPurchases

        // Null when the response has no getPurchases block. The requested page is handed to
        // mappingPurchases together with the data.
        return data?.let { mappingPurchases(it, page) }
    }

    override suspend fun getPendingPurchasesOverview(): List<Order> {
        // mapNotNull drops purchases whose mapping yields null. Missing data gives an empty list.
        return execute(GetPendingPurchasesOverviewQuery())
            .data?.getPendingOrdersOverview?.purchases
            ?.mapNotNull { mappingPendingPurchase(it.pendingPurchaseFragment) }.orEmpty()
    }

    override suspend fun getReviewableProductSales(productId: String): ReviewableProductSale? {
        // Null when no reviewable sale fragment comes back. The function reference passes the
        // fragment straight to the mapper.
        return execute(GetReviewableProductSalesQuery(productId))
            .data?.getReviewableProductSale?.reviewableProductSaleFragment?.let(::mappingReviewableProductsSales)
    }

    override suspend fun getPurchase(
        purchaseId: String,
        isParent: Boolean?,
        status: FilterPurchaseStatus?
    ): OrderDetails? {
        // isParent and status are optional filters, each left out of the request when null.
        // purchaseId is always sent.
        return execute(
            GetPurchaseQuery(purchaseId, Optional.presentIfNotNull(isParent), Optional.presentIfNotNull(status))
        ).data?.getPurchase?.let(::mappingPurchase)
    }

    // The suspend queries that fetch buy-again products, the catalog, category and suggestion
    // searches, and product lookups, mapping each response into the app's models.
    override suspend fun getBuyAgainProducts(): List<ProductFragment>? = execute(GetSuggestedPurchasableAgainProductsQuery())
        .data
        ?.getSuggestedPurchasableAgainProducts
        ?.map { it.productFragment }

    // The mapping also receives a missing result
    override suspend fun loadCatalog(): Catalog? = mappingCatalog(
        execute(SearchCategoryQuery(), flag = true)
            .data
            ?.getSearchCategories,
    )

    /**
     * Like the other catalog and product calls below, flag = true sends the query anonymously
     * through apolloGlobalClient. It carries no Authorization header and gets no 401 retry.
     */
    override suspend fun searchCategoryBySlug(slug: String): Universe? = execute(SearchCategoryBySlugQuery(slug), flag = true)
        .data
        ?.getSearchCategoryBySlug
        ?.searchCategoryFragment
        ?.let(::mappingCategoryBySlug)

    /**
     * Each suggests group holds its own suggestions. Their search terms are collected per group
     * and flattened into one list in response order. Example: groups [a, b] and [c] give [a, b,
     * c].
     */
    override suspend fun getSuggests(keyword: String): List<String>? = execute(GetSuggestsQuery(keyword), flag = true)
        .data
        ?.getSuggests
        ?.map { suggests -> suggests.suggestions.map { it.searchTerm } }
        ?.flatten()

    /**
     * Each returned element maps to one summary. A null element, or one without
     * productBaseFragment, becomes ProductSummary.ERROR instead of being dropped, so the result
     * has one entry per element the server returned. Missing data gives an empty list.
     */
    override suspend fun fetchProductsSummaries(productIds: List<String>): List<ProductSummary> {
        val response = execute(FindProductsByIdsQuery(productIds), flag = true)
        return response
            .data
            ?.findProductsByIds
            ?.map { product: FindProductsByIdsQuery.FindProductsById? ->
                product?.productBaseFragment?.let { mappingProduct(it) } ?: ProductSummary.ERROR
            } ?: emptyList()
    }

    override suspend fun fetchProduct(
        productId: String,
        offerId: String?,
        siteId: String?,
    ): ProductFragment? {
        // Reads the loyalty context at call time. With no loyalty the whole user-context input is
        // omitted. With loyalty but a null program, only the program field is omitted.
        val loyalty = userRepo.loyalty
        val loyaltyInput = loyalty?.let {
            ProductUserContextInput(
                program = Optional.presentIfNotNull(loyalty.program),
            )
        }
        // offerId, siteId and the loyalty input are each Absent when null; productId is always
        // sent.
        val query = FindProductByIdQuery(productId, Optional.presentIfNotNull(offerId), Optional.presentIfNotNull(siteId), Optional.presentIfNotNull(loyaltyInput))
        // The query goes out anonymously (flag = true), so no Authorization header is attached
        // even though loyalty context may be included. The raw productFragment is returned without
        // mapping.
        return execute(query, flag = true)
            .data
            ?.findProductById
            ?.productFragment
    }

    override suspend fun fetchInStoreProduct(
        productId: String,
        siteId: String,
    ): ProductInStoreFragment? = execute(FindProductInStoreQuery(productId, siteId), flag = true)
        .data
        ?.findProductById
        ?.productInStoreFragment

    /**
     * The product id is always Present in the input. Each result goes through
     * productFragment.productBaseFragment to mappingProduct. Missing data gives null.
     */
    override suspend fun getServiceRelatedProducts(
        productId: String,
        serviceRelatedProductsKey: ServiceRelatedProductsKey,
    ): List<ProductSummary>? = execute(
        GetServiceRelatedProductsQuery(
            ServiceRelatedProductsInput(
                productId = Optional.presentIfNotNull(productId),
                key = serviceRelatedProductsKey,
            ),
        ),
        flag = true,
    ).data?.getServiceRelatedProducts?.map { mappingProduct(it.productFragment.productBaseFragment) }

    override suspend fun getReviews(
        productId: String, sortType: ReviewSortType, from: Int, to: Int
    ): List<ProductReview>? {
        // from and to are forwarded unchanged in the filter. With useCache and the default
        // CacheFirst, a repeat request for the same product, sort and range can be answered from
        // the HTTP cache. Reviews whose mapping yields null are dropped.
        return execute(
            query = GetReviewsQuery(
                reviewFilter = ReviewFilter(
                    productId = productId, sortType = sortType, from = from, to = to
                )
            ), useCache = true
        ).data?.getReviews?.mapNotNull { it.anyReviewFragment.let { mapToProductReview(it) } }
    }

    override suspend fun getReviewsOverview(productId: String): ProductReviewsOverview? {
        // The mapper receives the fragment even when it is null, because a plain let follows the
        // safe-call chain. mapToProductReviewsOverview therefore decides what a missing overview
        // returns.
        return execute(
            query = GetReviewsOverviewQuery(productId = productId)
        ).data?.getReviewsOverview?.reviewsOverviewFragment.let { mapToProductReviewsOverview(it) }
    }

    override suspend fun refreshCartInfos(cartId: String?): CartItemsCount? {
        // cartId goes through takeIfNotBlank before wrapping; when that yields null the field is
        // Absent. The returned CartItemsCount applies the same filter to the cart id the server
        // sent back.
        return execute(
            mutation = RefreshCartInfosMutation(cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()))
        ).data?.refreshCartInfos?.let {
            CartItemsCount(
                cartId = it.cartFragment.id.takeIfNotBlank(), count = it.cartFragment.totalQuantity
            )
        }
    }

    override suspend fun fetchCartItemsCount(
        cartId: String?, anonymousUserId: String?
    ): CartItemsCount? {
        // Counts items for a known cart or for an anonymous user. Both identifiers are optional
        // and each is omitted when null, with the cart id first passing through takeIfNotBlank.
        return execute(
            query = GetNumberItemsCartQuery(
                cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                anonymousUserId = Optional.presentIfNotNull(anonymousUserId)
            )
        ).data?.getNumberItemsCart?.let {
            CartItemsCount(
                cartId = it.cartFragment.id.takeIfNotBlank(), count = it.cartFragment.totalQuantity
            )
        }
    }

    override suspend fun getCartComputedRules(
        cartId: String?, anonymousUserId: String?, productPimId: String
    ): CartComputedRules? {
        // productPimId is always sent. Only the two service flags, mobile insurance and
        // AppleCare+, are copied out of the response. Missing data gives null.
        return execute(
            query = GetCartComputedRulesQuery(
                cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                anonymousUserId = Optional.presentIfNotNull(anonymousUserId),
                productPimId = productPimId
            )
        ).data?.getCartComputedRules?.let {
            CartComputedRules(
                canAddMobileInsuranceService = it.canAddMobileInsuranceService,
                canAddAppleCarePlusService = it.canAddAppleCarePlusService,
            )
        }
    }

    override suspend fun checkCartFidelity(cartId: String?): CheckCartFidelity {
        // Without a cart nothing is queried: no loyalty, still compatible
        if (cartId == null) {
            return CheckCartFidelity(
                hasLoyalty = false,
                canEarn = true,
            )
        }
        // A response without the fragment falls back to the same values as having no cart.
        // hasLoyalty needs an explicit true, while canEarn is false only on an explicit false.
        // Example: hasLoyalty = null and canEarn = null give hasLoyalty false and canEarn true.
        return execute(query = CheckCartFidelityQuery(cartId = Optional.Present(cartId))).data?.checkCartFidelity?.let {
            CheckCartFidelity(
                hasLoyalty = (it.cartFidelityFragment?.hasLoyalty == true),
                canEarn = (it.cartFidelityFragment?.canEarn != false)
            )
        } ?: CheckCartFidelity(
            hasLoyalty = false,
            canEarn = true,
        )
    }

    override suspend fun addServiceProductToCart(inputServiceProduct: InputServiceProduct): CartItemsCount? {
        // Returns the cart id and total quantity after the service products are added, or null
        // when the mutation returned no cart.
        return execute(
            mutation = AddServicesForProductInBundleToCartMutation(
                inputServiceProduct = inputServiceProduct
            )
        ).data?.addServiceProductToCart?.let {
            CartItemsCount(
                cartId = it.cartFragment.id.takeIfNotBlank(),
                count = it.cartFragment.totalQuantity
            )
        }
    }

    override suspend fun addFidelityToCart(cartId: String?, anonymousCart: AnonymousCart?, program: ProgramLoyalty) {
        // The response is not read. Failure shows only as an exception from treat or from the 401
        // retry.
        execute(
            mutation = AddFidelityToCartMutation(
                inputCartFidelity = InputCartFidelity(
                    cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                    anonymousUserId = Optional.presentIfNotNull(anonymousCart?.userId),
                    program = when (program) {
                        ProgramLoyalty.CLUB -> ProgramLoyalty.CLUB
                        ProgramLoyalty.CLUB_PLUS -> ProgramLoyalty.CLUB_PLUS
                        ProgramLoyalty.CLUB_PLUS_RENEW -> ProgramLoyalty.CLUB_PLUS_RENEW
                        ProgramLoyalty.INFINITY -> ProgramLoyalty.INFINITY
                        // UNKNOWN__, the value Apollo generates for enum values the client does
                        // not know, is sent as NO_PROGRAM. Every other value passes through
                        // unchanged.
                        ProgramLoyalty.UNKNOWN__ -> ProgramLoyalty.NO_PROGRAM
                        ProgramLoyalty.NO_PROGRAM -> ProgramLoyalty.NO_PROGRAM
                    }
                )
            )
        )
    }

    override suspend fun addBuybackProductToCart(
        anonymousUserId: String?,
        cartId: String?,
        lastLineItemId: String,
        buyBackEstimation: BuyBackEstimation
    ): CartItemsCount? {
        // Unlike the other cart calls, cartId is wrapped without takeIfNotBlank, so only null
        // makes it Absent. The estimation is sent with its id, amount value and currency code,
        // attached after lastLineItemId.
        val anonUserId = Optional.presentIfNotNull(anonymousUserId)
        val cartIdOption = Optional.presentIfNotNull(cartId)
        val mutation = AddBuybackProductToCartMutation(
            InputBuybackCart(
                anonymousUserId = anonUserId,
                cartId = cartIdOption,
                lastLineItemId = lastLineItemId,
                estimation = Optional.presentIfNotNull(
                    InputEstimationProduct(
                        estimationId = buyBackEstimation.id,
                        amount = InputAmount(
                            value = buyBackEstimation.amount.value,
                            currencyCode = buyBackEstimation.amount.currency.currencyCode
                        )
                    )
                )
            )
        )
        return execute(
            mutation = mutation
        ).data?.addBuybackProductToCart?.let {
            CartItemsCount(
                cartId = it.cartFragment.id.takeIfNotBlank(),
                count = it.cartFragment.totalQuantity
            )
        }
    }

    override suspend fun subscribeForRecommendationsSessionId(sessionIdToSubscribe: String) {
        // The result is ignored; only exceptions surface to the caller.
        execute(
            mutation = SubscribeForRecommendationsSessionIdMutation(sessionIdToSubscribe = sessionIdToSubscribe)
        )
    }

    override suspend fun addItemToCart(
        address: Address?,
        cartId: String?,
        offerId: String,
        quantity: Int,
        serviceIds: List<String>?,
        mobileInsurance: InsuranceServicePlan?,
        appleCarePlusPlan: AppleCarePlusServicesChoice?,
        anonymousCart: AnonymousCart?,
        otherOfferIdsProducts: List<String>?,
    ): CartItemsCount {
        // Mobile insurance is sent whenever a plan is given, using its offerId and typology.
        val mobileInsuranceService = mobileInsurance?.let {
            InputCartMobileInsuranceService(
                offerId = it.offerId,
                typology = it.typology
            )
        }

        // AppleCare+ needs both offerId and typology. If either is null the service is omitted
        // (Absent) instead of being sent partly filled.
        val appleCarePlusService = appleCarePlusPlan?.let {
            val offerId = appleCarePlusPlan.offerId
            val typology = appleCarePlusPlan.typology

            if (offerId != null && typology != null) {
                InputCartAppleCarePlusService(
                    offerId = offerId,
                    typology = typology
                )
            } else null
        }

        // A null serviceIds is sent as an empty list rather than omitted. The other optional
        // fields are Absent when null.
        val mutation = AddItemToCartMutation(
            inputCart = InputCart(
                offerId = offerId,
                quantity = quantity,
                cartId = Optional.presentIfNotNull(cartId),
                mobileInsuranceService = Optional.presentIfNotNull(mobileInsuranceService),
                serviceIds = serviceIds.orEmpty(),
                appleCarePlusService = Optional.presentIfNotNull(appleCarePlusService),
                anonymousUserId = Optional.presentIfNotNull(anonymousCart?.userId),
                otherOfferIdsProducts = Optional.presentIfNotNull(otherOfferIdsProducts)
            )
        )

        // This is a var because the retry below may replace the response. treat throws on errors
        // without data, so a response that reaches here with errors always has non-null data.
        var addCartToItem = execute(mutation = mutation)

        // On error without any cart id in the response, retry once (without the AppleCare+ service)
        if (addCartToItem.hasErrors() && (anonymousCart != null && addCartToItem.data?.addItemToCart?.cartFragment?.id == null)) {

            // create an anonymous cart
            val newAnonymousCart = createAnonymousCart()

            // Same input as the first attempt minus servicesChoice, keyed by the newly created
            // anonymous cart's cartId and userId.
            val mutationRetry = AddItemToCartMutation(
                inputCart = InputCart(
                    offerId = offerId,
                    quantity = quantity,
                    cartId = Optional.presentIfNotNull(newAnonymousCart.cartId),
                    mobileInsuranceService = Optional.presentIfNotNull(mobileInsuranceService),
                    serviceIds = serviceIds.orEmpty(),
                    anonymousUserId = Optional.presentIfNotNull(newAnonymousCart.userId),
                    otherOfferIdsProducts = Optional.presentIfNotNull(otherOfferIdsProducts)
                )
            )

            // The retried response replaces the first one entirely. Its cart and errors are what
            // the rest of the method reads, and no further retry follows.
            addCartToItem = execute(mutation = mutationRetry)
        }

        // Used only in the debug log on the next line.
        val featureQuerySource = addCartToItem.data?.addItemToCart?.cartFragment?.totalQuantity
        Timber.d("response adding item to anonym cart => $featureQuerySource")

        // Each GraphQL error is wrapped in BFFError, and its codeReasonPhrase is kept when
        // non-null. With no errors the list is null and becomes empty in the result. Example:
        // errors with phrases X and null give [X].
        val purchaseServicesProductGroups =
            addCartToItem.errors?.map { BFFError(it) }?.map { it.codeReasonPhrase }?.mapNotNull { it }

        // A missing cart after the possible retry raises IllegalStateException. Errors alone do
        // not fail the call as long as a cart came back. offerId is read from lastProductAdded,
        // while lineItemId and isEligibleBuyback come from firstProductAdded.
        return (addCartToItem.data?.addItemToCart?.cartFragment ?: throw IllegalStateException("no cart infos after adding item")).let {
            CartItemsCount(
                cartId = it.id.takeIfNotBlank(),
                count = it.totalQuantity,
                offerId = it.lastProductAdded?.cartProductFragment?.offerId,
                lineItemId = it.firstProductAdded?.cartProductFragment?.lineItemId,
                isEligibleBuyback = it.firstProductAdded?.cartProductFragment?.isEligibleBuyback,
                bundleProducts = it.bundleProducts?.mapNotNull { item ->
                    val offerId = item.cartProductFragment.offerId
                    val lineItem = item.cartProductFragment.lineItemId
                    // A bundle product missing either offerId or lineItemId is dropped instead of
                    // producing a partial entry.
                    if (offerId == null || lineItem == null) {
                        null
                    } else {
                        CartItemBundleProduct(
                            offerId = offerId,
                            lineItemId = lineItem
                        )
                    }
                },
                errors = purchaseServicesProductGroups ?: emptyList()
            )
        }
    }

    override suspend fun compareProductsSheet(pimId: String, widgetId: String): ProductSheetComparator? {
        // The query takes widgetId first and pimId second, the reverse of this method's parameter
        // order.
        val compareProductsSheet: CompareProductsSheetQuery.CompareProductsSheet? =
            execute(CompareProductsSheetQuery(widgetId, pimId)).data?.compareProductsSheet

        return compareProductsSheet?.let {
            mappingProductSheetComparator(compareProductsSheet.productSheetComparatorFragment)
        }
    }

    override suspend fun createAnonymousCart(): AnonymousCart {
        val mutation = CreateAnonymousCartMutation()
        val result = execute(mutation)
        // Throws IllegalStateException when no anonymousCartFragment comes back, so callers such
        // as the addItemToCart retry always get an AnonymousCart built from the server's userId
        // and cartId.
        return result.data?.createAnonymousCart?.anonymousCartFragment?.run {
            AnonymousCart(userId, cartId)
        }
            ?: throw IllegalStateException("no cart infos after adding item")
    }

    override suspend fun linkCartToAuthenticateCart(anonymousUserId: String, authOrigin: AuthOrigin): String {
        // Only AuthOrigin.NORMAL maps to ConnectionLocation.NORMAL; every other origin links with
        // CHECKOUT. Both branches run the same mutation on the user client.
        val result = when (authOrigin) {
            AuthOrigin.NORMAL -> {
                val mutation = LinkToAuthenticatedCartMutation(
                    AnonymousUserInfo(
                        anonymousUserId,
                        ConnectionLocation.NORMAL
                    )
                )
                execute(mutation)
            }

            else -> {
                val mutation = LinkToAuthenticatedCartMutation(
                    AnonymousUserInfo(
                        anonymousUserId,
                        ConnectionLocation.CHECKOUT
                    )
                )
                execute(mutation)
            }
        }
        // Returns the linked cart's id, or throws IllegalStateException when none came back.
        return result.data?.linkToAuthenticatedCart?.cartFragment?.id
            ?: throw IllegalStateException("enable to link Cart")
    }

    override suspend fun addItemToCartWithPromise(
        address: Address?,
        cartId: String?,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
        anonymousCart: AnonymousCart?,
    ): CartItemsCount {
        // Without an anonymous cart, the caller's cartId is used (blank values filtered out) and
        // no anonymous user id is sent. With one, the anonymous cart's cartId and userId are used
        // and the cartId argument is ignored. Promise info and the optional address are copied the
        // same way in both branches.
        val result = if (anonymousCart == null) {
            val input = InputCartPromise(
                offerId = offerId,
                quantity = quantity,
                cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                startDate = startDate,
                promiseInfo = com.elsavia.data.models.graphql.type.PromiseInfo(
                    promise.shippingMethodCode,
                    promise.deliveryMethodCode,
                    promise.deliveryModeCode,
                    promise.deliverySiteId,
                    promise.postalCode
                ),
                address = Optional.presentIfNotNull(
                    address?.let {
                        // Only the postal code and country name of the address are sent.
                        InputCartAddress(
                            postalCode = it.postalCode,
                            countryName = it.countryName
                        )
                    }
                ),
            )
            val mutation = AddItemToCartWithPromiseMutation(input)
            execute(mutation)
        } else {
            AddItemToCartWithPromiseMutation(
                InputCartPromise(
                    offerId = offerId,
                    quantity = quantity,
                    cartId = Optional.presentIfNotNull(anonymousCart.cartId),
                    startDate = startDate,
                    promiseInfo = com.elsavia.data.models.graphql.type.PromiseInfo(
                        promise.shippingMethodCode,
                        promise.deliveryMethodCode,
                        promise.deliveryModeCode,
                        promise.deliverySiteId,
                        promise.postalCode
                    ),
                    address = Optional.presentIfNotNull(
                        address?.let {
                            InputCartAddress(
                                postalCode = it.postalCode,
                                countryName = it.countryName
                            )
                        }
                    ),
                    anonymousUserId = Optional.Present(anonymousCart.userId)
                )
            ).run {
                execute(this)
            }
        }
        // Unlike addItemToCart, errors are not collected and bundle products are not read. A
        // missing cart raises IllegalStateException.
        return result.data?.addItemToCartWithPromise?.run {
            CartItemsCount(
                cartId = cartFragment.id.takeIfNotBlank(),
                count = cartFragment.totalQuantity,
                offerId = cartFragment.lastProductAdded?.cartProductFragment?.offerId,
                lineItemId = cartFragment.firstProductAdded?.cartProductFragment?.lineItemId,
                isEligibleBuyback = cartFragment.firstProductAdded?.cartProductFragment?.isEligibleBuyback
            )
        }
            ?: throw IllegalStateException("no cart infos after adding item")
    }

    override suspend fun fetchPromise(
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
        userContext: PromiseUserContext?,
    ): Promise? {
        // The offer price is converted to the GraphQL amount as its value plus the currency's
        // code.
        val inputPrice = InputAmount(offerPrice.value, offerPrice.currency.currencyCode)

        // Every location-related argument is optional and Absent when null. promiseLocation is
        // built only when a Location is given, holding its latitude and longitude plus the
        // separate locationPostalCode.
        val input =
            InputPromise(
                offerId = offerId,
                lastEnteredPostalCode = Optional.presentIfNotNull(lastEnteredPostalCode),
                favoriteAddressPostalCode = Optional.presentIfNotNull(favoriteAddressPostalCode),
                offerPrice = inputPrice,
                favoriteSiteId = Optional.presentIfNotNull(favoriteSiteId),
                promiseLocation =
                    Optional.presentIfNotNull(
                        location?.let {
                            PromiseLocation(
                                it.latitude,
                                it.longitude,
                                Optional.presentIfNotNull(locationPostalCode)
                            )
                        }
                    ),
                countryCode = Optional.presentIfNotNull(countryCode),
                inStoreSiteId = Optional.presentIfNotNull(inStoreSiteId),
                selectedSiteId = Optional.presentIfNotNull(selectedSiteId),
                userContext = Optional.presentIfNotNull(
                    userContext?.let {
                        // When a user context is given, its programLoyalty defaults to NO_PROGRAM,
                        // so that field is always Present in that case.
                        PromiseUserContextInput(
                            userType = it.userType,
                            programLoyalty = Optional.presentIfNotNull(it.programLoyalty ?: ProgramLoyalty.NO_PROGRAM)
                        )
                    }
                )
            )

        // The mapping reuses the requested offerId and offerPrice rather than values from the
        // response. Missing data gives null.
        execute(GetProductPromiseQuery(input)).let {
            return it.data?.getProductPromise?.run {
                mappingPromise(promiseResponseFragment, offerId, offerPrice)
            }
        }
    }

    override suspend fun fetchPromiseList(
        offers: List<MerchantOffer>,
        favoriteAddressPostalCode: String?,
        favoriteSiteId: String?,
        lastEnteredPostalCode: String?,
        location: Location?,
        selectedSiteId: String?,
        locationPostalCode: String?,
        countryCode: String?,
        userContext: PromiseUserContext?
    ): List<Promise>? {
        // Each offer contributes its id and current price. The rest of the input mirrors
        // fetchPromise, without inStoreSiteId.
        val inputOffers = offers.map { offer ->
            InputOffer(
                offerId = offer.offerId,
                price = InputAmount(value = offer.price.current.value, currencyCode = offer.price.current.currency.currencyCode)
            )
        }
        // Uses useCache with the default CacheFirst, unlike fetchPromise, which runs with the
        // default NetworkFirst.
        return execute(
            GetMultiPromisesQuery(
                InputMultiPromise(
                    offers = inputOffers,
                    favoriteSiteId = Optional.presentIfNotNull(favoriteSiteId),
                    lastEnteredPostalCode = Optional.presentIfNotNull(lastEnteredPostalCode),
                    favoriteAddressPostalCode = Optional.presentIfNotNull(favoriteAddressPostalCode),
                    promiseLocation = Optional.presentIfNotNull(
                        location?.let {
                            PromiseLocation(
                                latitude = it.latitude,
                                longitude = it.longitude,
                                postalCode = Optional.presentIfNotNull(locationPostalCode)
                            )
                        }
                    ),
                    countryCode = Optional.presentIfNotNull(countryCode),
                    selectedSiteId = Optional.presentIfNotNull(selectedSiteId),
                    userContext = Optional.presentIfNotNull(
                        userContext?.let {
                            PromiseUserContextInput(
                                userType = it.userType,
                                programLoyalty = Optional.presentIfNotNull(it.programLoyalty ?: ProgramLoyalty.NO_PROGRAM)
                            )
                        }
                    )
                )
            ),
            useCache = true
        ).data?.getPromises?.mapNotNull { promise ->
            // Each promise is paired with the offer that has the same id, to reuse its current price
            val offerId = promise.promiseResponseFragment.offerId
            // When offer ids repeat, the first matching offer's price is used. A promise without
            // an offerId, or without a matching offer, is dropped. Example: promises for A and Z
            // against offers A and B give one promise, for A.
            val current = offers.firstOrNull { it.offerId == offerId }?.price?.current
            if (offerId != null && current != null) {
                mappingPromise(promise.promiseResponseFragment, offerId, current)
            } else {
                null
            }
        }
    }

    override suspend fun fetchPurchaseThreads(purchaseId: String): List<MkpChatThread> =
        execute(GetThreadsByIdQuery(purchaseId))
            .data
            ?.getThreadsById
            ?.mapNotNull {
                // This purchaseId shadows the parameter and comes from the response. A thread
                // whose externalSaleId or threadId is null after takeIfNotBlank is skipped.
                // Missing data gives an empty list.
                val purchaseId = it.mKPThreadFragment.externalSaleId.takeIfNotBlank()
                val threadId = it.mKPThreadFragment.threadId.takeIfNotBlank()
                if (purchaseId == null || threadId == null) {
                    null
                } else {
                    MkpChatThread(
                        userHasAnswer = it.mKPThreadFragment.userHasAnswer,
                        externalSaleId = purchaseId,
                        id = threadId
                    )
                }
            } ?: emptyList()

    override suspend fun fetchThreadSubjects(orderStatusCode: Int): List<MkpChatSubject> =
        execute(
            GetThreadSubjectsQuery(orderStatusCode = orderStatusCode)
        ).data
            ?.getThreadSubjects
            ?.mapNotNull { threadSubject ->
                threadSubject.mKPThreadSubjectFragment.let { mappingMkpChatThread(it) }
            }.orEmpty()

    override suspend fun fetchBundlesBySkuId(skuId: String): List<ProductFragment> =
        execute(GetRelatedBundlesQuery(skuId = skuId)).data?.getBundlesBySkuId?.map { it.productFragment }.orEmpty()

    override suspend fun fetchThreadDetails(purchaseId: String, threadId: String): MkpChatDetails =
        execute(
            GetThreadDetailsQuery(
                merchantSaleId = purchaseId,
                threadId = threadId
            )
        ).data
            ?.getThreadDetails
            ?.let { mappingMkpChatThreadDetails(purchaseId, it) }
            ?: throw FormatException("no thread details returned")

	override suspend fun checkMkpRatings(purchaseIds: List<String>): Map<String, Boolean> =
		execute(CheckUserhasReviewedBySaleIdsQuery(purchaseIds))
			.data
			?.checkUserhasReviewedBySaleIds
			?.map { it.saleId to it.userHasReviewed }
			?.toMap()
			.orEmpty()

	override suspend fun fetchMkpRatingForm(purchaseId: String): MkpRatingForm {
		// A missing assessments block raises FormatException, so the caller never gets a null
		// form.
		val rating = execute(GetMarketplaceAssessmentsByOrderIdQuery(purchaseId))
			.data
			?.getMarketplaceAssessmentsByOrderId
			?.let { rating -> mappingMkpRating(rating) }
			?: throw FormatException("no form")
		return rating
	}

	override suspend fun sendMkpRatingForm(purchaseId: String, form: MkpRatingFormAnswer) {
		// Both answer kinds become an InputAssessment whose response is the answer value rendered
		// by toString. The when has no else branch, so it must cover every answer type in
		// form.assessments. The comment is Absent when null.
		val inputEvaluation = InputEvaluation(
			assessments = form.assessments.map { answer ->
				when (answer) {
					is BooleanAssessmentAnswer -> InputAssessment(
						code = answer.assessment.code,
						response = answer.value.toString()
					)
					is GradeAssessmentAnswer -> InputAssessment(
						code = answer.assessment.code,
						response = answer.value.toString()
					)
				}
			},
			grade =  form.rating,
			comment = Optional.presentIfNotNull(form.comment)

		)
		// The result is ignored; failure shows only as a thrown exception.
		execute(CreateEvaluationOnSaleMutation(purchaseId, inputEvaluation))
	}

	// ---------------------------------------------------
	// PROGRAMMES
	// ---------------------------------------------------

	override suspend fun subscribeProgram(program: Program): Boolean {
		// Returns false when data is missing. Program's three values map to the matching
		// ProgramLoyalty entries, so this call never sends INFINITY or NO_PROGRAM.
		return execute(
			SubscribeProgramMutation(
				InputSubscription(
					program = Optional.presentIfNotNull(
						when (program) {
							Program.CLUB -> ProgramLoyalty.CLUB
							Program.CLUB_PLUS -> ProgramLoyalty.CLUB_PLUS
							Program.CLUB_PLUS_RENEW -> ProgramLoyalty.CLUB_PLUS_RENEW
						}
					)
				)
			)
		).data?.subscribeProgram ?: false
	}

	override suspend fun getSuggestedSubscriptions(): SuggestedSubscriptions {
		// When nothing comes back, both lists are null instead of the call failing.
		return execute(
			GetSuggestedSubscriptionsQuery()
		).data?.getSuggestedSubscriptions?.let(::mappingSuggestedSubscriptions)
			?: SuggestedSubscriptions(suggested = null, unsuggested = null)
	}

	// ---------------------------------------------------
	// RÉCOS
	// ---------------------------------------------------

	override suspend fun findRecommendations(
		productId: String?,
		profileId: String?,
		zone1WidgetId: String?,
		feedbackWidgetId: String?,
		bundleWidgetId: String?
	): Recommendations {
		// listOfNotNull drops null widget ids from the request, so only the slots the caller named
		// are requested.
		val response = execute(
			FindRecommendationsQuery(
				recommendationInput = RecommendationInput(
					widgetIds = listOfNotNull(zone1WidgetId, feedbackWidgetId, bundleWidgetId),
					productId = Optional.presentIfNotNull(productId),
					profileId = Optional.presentIfNotNull(profileId)
				)
			)
		)

		// Starts with every slot empty. Each recommendation below replaces one slot through copy.
		var result = Recommendations("", null, null, null, null)

		response.data?.findRecommendations?.forEach { recommendation ->
			recommendation.merchProductRecommendationFragment.apply {
				val products = products?.map { mappingToRecommendedProductSummary(it.productBaseFragment) }
				// Push recommendations are mapped once per recommendation and go into whichever
				// slot the widget id selects.
				val pushRecommendations = mappingAnyPushRecommendations(pushRecommendations)
				// A non-empty sourceId overwrites the running value, and each e-marketing slot
				// copies result.sourceId at the moment it is built. Example: (zone1, S1) then
				// (feedback, S2) leave eMarketingSlot1 with S1, feedbackEMarketingSlot with S2,
				// and result.sourceId as S2.
				if (sourceId.isNullOrEmpty().not()) {
					result = result.copy(
						sourceId = sourceId
					)
				}

				// The widget id is compared with the three arguments in order, so if two arguments
				// hold the same id the first matching branch wins. A recommendation for any other
				// widget throws IllegalStateException through error, which aborts the whole call.
				when (widget.id) {
					zone1WidgetId -> {
						result = result.copy(
							eMarketingSlot1 = EMarketingSlot(
								widgetId = widget.id,
								title = widget.title,
								anyPushRecommendations = pushRecommendations,
								sourceId = result.sourceId
							)
						)
					}

					feedbackWidgetId -> {
						// The feedback slot always gets a null title, whatever title the widget
						// carries.
						result = result.copy(
							feedbackEMarketingSlot = EMarketingSlot(
								widgetId = widget.id,
								title = null,
								anyPushRecommendations = pushRecommendations,
								sourceId = result.sourceId
							)
						)
					}

					bundleWidgetId -> {
						// The bundle slot carries no sourceId, unlike the two e-marketing slots.
						result = result.copy(
							bundleSlot = BundleSlot(
								widgetId = widget.id,
								title = widget.title,
								anyPushRecommendations = pushRecommendations
							)
						)
					}

					else -> {
						error("Missing any widget id")
					}
				}
			}
		}

		return result
	}

    // Suspend calls that fetch recommendations, favorite seller data, loyalty programs, insurance
    // contracts and renewal payment methods, and map the responses to app models.
    override suspend fun findInStoreRecommendations(
        postalCode: String?,
        productId: String?,
        siteId: String?,
        widgetIds: List<String>?
    ): List<MerchInStoreProductRecommendationFragment>? {
        // A null widgetIds is sent as an empty list. Only the in-store fragment of each
        // recommendation is returned, without mapping, and missing data gives null.
        return execute(
            FindInStoreRecommendationsQuery(
                RecommendationInput(
                    productId = Optional.presentIfNotNull(productId),
                    postalCode = Optional.presentIfNotNull(postalCode),
                    siteId = Optional.presentIfNotNull(siteId),
                    widgetIds = widgetIds.orEmpty(),
                )
            )
        ).data?.findRecommendations?.map { it.merchInStoreProductRecommendationFragment }
    }

    override suspend fun getFavoriteSellerInformations(employeeId: String): Employee? {
        // Null when the response carries no employee fragment.
        return execute(
            GetFavoriteSellerInformationsQuery(employeeId)
        ).data?.getFavoriteSeller?.employeeFragment?.let { mappingEmployee(it) }
    }

    override suspend fun requestCallFromFavoriteSeller(
        callDate: LocalDateTime,
        employeeId: String,
        firstName: String?,
        lastName: String?,
        phoneNumber: String
    ): Boolean {
        // Returns true only when the server answers true; missing data counts as false. The names
        // are Absent when null, while phone number, seller id and call date are required.
        return execute(
            RequestCallFromFavoriteSellerMutation(
                inputRequestCall = InputRequestCallFavoriteSeller(
                    firstName = Optional.presentIfNotNull(firstName),
                    lastName = Optional.presentIfNotNull(lastName),
                    phoneNumber = phoneNumber,
                    favoriteSellerId = employeeId,
                    callDate = callDate
                )
            )
        ).data?.requestCallFromFavoriteSeller == true
    }

    /**
     * Runs on Dispatchers.Default. Null when no subscription fragment comes back.
     */
    override suspend fun findProgramLoyalty(): ClubLoyalty? = withContext(Dispatchers.Default) {
        execute(FindProgramLoyaltyQuery())
            .data?.findProgramLoyalty?.programLoyaltySubscriptionFragment?.let { mappingClubLoyalty(it) }
    }

    override suspend fun getAllInfinityContracts(): InsuranceAllContracts? {
        // Null when the response has no contracts block. Otherwise the contracts fragment is
        // mapped as a whole.
        return execute(
            GetAllInfinityContractsQuery()
        ).data?.getInsuranceContracts?.let { contracts ->
            contracts.insuranceContractsFragment.let { mappingInsuranceAllContracts(it) }
        }
    }

    override suspend fun cancelLoyaltySubscription(subscriptionId: String): Boolean {
        // == true turns a null or missing answer into false.
        return execute(
            CancelProgramLoyaltySubscriptionMutation(
                subscriptionId = subscriptionId
            )
        ).data?.cancelProgramLoyaltySubscription == true
    }

    override suspend fun getRenewalPaymentMethods(): List<PaymentMethod>? {
        return execute(GetRenewalPaymentMethodsQuery())
            .data?.getRenewalPaymentMethods?.mapNotNull {
                it.let { mappinPaymentMethod(it) }
            }
    }

    override suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): Boolean =
        execute(RemoveRenewalCardMutation(idJaltaLia, subscriptionType)).data?.removeRenewalCard == true

    override suspend fun findInstallmentSimulation(
        offerId: String,
        amount: Amount,
        nbMonthsLeft: Int,
    ): PaymentSimulationInstallment? {
        // Both stay null unless the response holds a simulation with the matching number of
        // monthly payments.
        var simulationTwoTimes: PaymentSimulationInstallment? = null
        var simulationThreeTimes: PaymentSimulationInstallment? = null
        execute(
            GetPaymentInstallmentsSimulationsQuery(
                offerId,
                InputAmount(amount.value, amount.currency.currencyCode),
            ),
        ).data?.getSimulationPaymentInstallments?.forEach {
            it.paymentInstallmentsSimulationFragment.run {
                // Simulations with other payment counts are ignored. If two entries share a count,
                // the later one wins.
                when (nbMonthlyPayment) {
                    2 -> simulationTwoTimes = mappingPaymentSimulation(this)
                    3 -> simulationThreeTimes = mappingPaymentSimulation(this)
                }
            }
        }
        // Only 2 selects the two-payment simulation; any other value returns the three-payment
        // one. Example: nbMonthsLeft = 5 with simulations for 2 and 3 gives the 3 entry, and a
        // response without a 3 entry gives null.
        return when (nbMonthsLeft) {
            2 -> simulationTwoTimes
            else -> simulationThreeTimes
        }
    }

    override suspend fun getBuyBackEstimation(
        estimationId: String?,
        customerId: String?,
    ): BuyBackEstimation? {
        // A null parameter is left out of the input (Absent).
        val inputEstimation = InputEstimation(
            Optional.presentIfNotNull(estimationId),
            Optional.presentIfNotNull(customerId),
        )
        // Null when no estimation fragment comes back.
        return execute(GetBuyBackEstimationQuery(inputEstimation))
            .data
            ?.getEstimation
            ?.estimationFragment
            ?.let { mappingBuyBackEstimation(it) }
    }

    override suspend fun updateBuyBackEstimation(
        estimationId: String,
        customerId: String?,
    ): BuyBackEstimation? {
        // estimationId is required; customerId is Absent when null.
        val inputUpdateEstimation = InputUpdateEstimation(
            estimationId,
            Optional.presentIfNotNull(customerId),
        )
        return execute(UpdateBuyBackEstimationMutation(inputUpdateEstimation))
            .data
            ?.updateEstimation
            ?.estimationFragment
            ?.let { mappingBuyBackEstimation(it) }
    }

    override suspend fun deleteBuyBackEstimation(estimationId: String): Boolean =
        execute(DeleteBuyBackEstimationMutation(estimationId)).data?.deleteEstimation == true

    override suspend fun getUserInfo(): UserAccountInfo? =
        execute(query = GetUserInfoQuery())
            .data?.getUserInfo?.userInfoFragment
            ?.let { mappingUserInfo(it) }

    override suspend fun getUserAddresses(userType: String): List<UserAccountAddress> =
        execute(query = GetUserAddressesQuery(userType))
            .data?.getUserAddresses
            ?.map { mappingUserAddress(it.addressInfoFragment) }.orEmpty()

    override suspend fun getUserAddress(addressId: Int): UserAccountAddress? =
        execute(query = GetUserAddressQuery(addressId))
            .data?.getUserAddress?.addressInfoFragment
            ?.let { mappingUserAddress(it) }

    override suspend fun updateUser(userInfo: AccountUserData): AccountResponse? {
        // The account data is converted by mappingInputUser before being sent. The result is the
        // mapped update response, or null when the server sent none.
        val inputUser = userInfo.let { mappingInputUser(it) }
        Timber.e("${"UserAccountInfo"} region ${inputUser.addresses}")
        val mutation = UpdateUserMutation(inputUser)
        val response = execute(mutation).data?.updateUser
        return response?.updateAccountFragment?.let { mappingUpdateAccountResponse(it) }
    }

    override suspend fun sendDeleteAccountEmail(profile: UserAccountInfo) {
        // Without a contact email nothing is sent and the function returns quietly. The other
        // fields are optional and Absent when null, the address coming from the profile's default
        // address.
        val contactEmail = profile.contactEmail() ?: return
        val defaultAddress = profile.defaultAddress()

        val deleteAccountInfo =
            InputSendEmailDeleteAccount(
                Optional.presentIfNotNull(profile.contactId),
                Optional.presentIfNotNull(profile.loginEmail()),
                contactEmail,
                Optional.presentIfNotNull(profile.contactPhoneNumber()),
                Optional.presentIfNotNull(defaultAddress?.address),
            )
        val mutation = SendEmailDeleteAccountMutation(deleteAccountInfo)
        execute(mutation)
    }

    override suspend fun getUserFieldsConfiguration(): List<AccountFieldsConfiguration> {
        val query = GetUserFieldsConfigurationQuery()
        // Missing data gives an empty list.
        return execute(query)
            .data?.getUserFieldsConfiguration?.map { it.let { mappingUserFieldsConfiguration(it) } }
            ?: emptyList()
    }

    override suspend fun checkUserIdentifierRegistration(
        email: String?,
        phoneNumber: String?,
    ): AccountResponse? {
        // Either identifier may be given, and a null one is left out of the input.
        val inputUser =
            InputUserIdentifierRegistration(
                email = Optional.presentIfNotNull(email),
                phoneNumber = Optional.presentIfNotNull(phoneNumber),
            )
        val query = CheckUserIdentifierRegistrationQuery(inputUser)
        val response = execute(query).data?.checkUserIdentifierRegistration
        return response?.userFieldValidationFragment?.let { mappingUserFieldValidation(it) }
    }

    override suspend fun addUserAddress(address: AccountUserAddress): AccountResponse? {
        val mutation = AddUserAddressMutation(address.let { mappingInputUserAddress(it) })
        // Returns the mapped account response, or null when the server sent no
        // updateAccountFragment; updateUserAddress below follows the same path.
        val response = execute(mutation).data?.addUserAddress
        return response?.updateAccountFragment?.let { mappingUpdateAccountResponse(it) }
    }

    override suspend fun updateUserAddress(address: AccountUserAddress): AccountResponse? {
        val mutation = UpdateUserAddressMutation(address.let { mappingInputUpdateUserAddress(it) })
        val response = execute(mutation).data?.updateUserAddress
        return response?.updateAccountFragment?.let { mappingUpdateAccountResponse(it) }
    }

    override suspend fun deleteUserAddress(addressId: Int): Boolean? {
        val mutation = DeleteUserAddressMutation(addressId)
        // Boolean? mirrors the response field and is null when data is missing; updateUserConsents
        // does the same.
        return execute(mutation).data?.deleteUserAddress
    }

    override suspend fun updateUserConsents(consents: List<AccountUserConsent>): Boolean? {
        // Each consent is converted by mappingInputUserConsent, and the whole list is sent in one
        // mutation.
        val inputsConsent = consents.map { it.let { mappingInputUserConsent(it) } }
        val mutation = UpdateUserConsentsMutation(inputsConsent)
        return execute(mutation).data?.updateUserConsents
    }

    override suspend fun searchCompany(
        companyName: String?,
        siret: String?,
        zipCode: String?,
        city: String?,
        countryCode: String?,
        startIndex: Int,
        endIndex: Int
    ): SearchCompanyResult? {
        val inputSearchCompanyAddress = run {
            // The address filter is built only when zipCode is given, or when city and countryCode
            // are both given; otherwise it is Absent. Example: city set with zipCode and
            // countryCode null gives no address filter, so the city is not sent at all.
            if ((zipCode != null) || (city != null && countryCode != null)) {
                InputSearchCompanyAddress(
                    zipCode = Optional.presentIfNotNull(zipCode),
                    city = Optional.presentIfNotNull(city),
                    countryCode = Optional.presentIfNotNull(countryCode)
                )
            } else null
        }

        // startIndex and endIndex go into from and to unchanged; companyName and siret are Absent
        // when null.
        return execute(
            SearchCompanyQuery(
                InputSearchCompany(
                    companyName = Optional.presentIfNotNull(companyName),
                    siret = Optional.presentIfNotNull(siret),
                    address = Optional.presentIfNotNull(inputSearchCompanyAddress),
                    from = startIndex,
                    to = endIndex
                )
            )
        ).data?.searchCompany?.let { mappingSearchCompanyResult(it) }
    }

    override suspend fun checkUserProRegistration(userInfo: AccountProUpsertData): AccountResponse? {
        // The same mappingInputUserProRegistration input serves the check, register and update
        // calls for pro users.
        val userProInput = mappingInputUserProRegistration(userInfo)
        return execute(
            CheckUserProRegistrationQuery(userProInput)
        ).data?.checkUserProRegistration?.let { mappingUserFieldValidation(it.userFieldValidationFragment) }
    }

    override suspend fun getCompanyFieldsConfiguration(): List<CompanyFieldsConfiguration> {
        // Missing data gives an empty list.
        return execute(
            GetCompanyFieldsConfigurationQuery()
        ).data?.getCompanyFieldsConfiguration?.map { mappingCompanyFieldsConfiguration(it) } ?: emptyList()
    }

    override suspend fun registerProUser(userInfo: AccountProUpsertData): AccountResponse? {

        val userProInput = mappingInputUserProRegistration(userInfo)

        return execute(
            RegisterProUserMutation(userProInput)
        ).data?.registerUserPro?.let { mappingUpdateAccountResponse(it.updateAccountFragment) }
    }

    override suspend fun updateProUser(userInfo: AccountProUpsertData): AccountResponse? {

        val userProInput = mappingInputUserProRegistration(userInfo)

        return execute(
            UpdateProUserMutation(userProInput)
        ).data?.updateUserPro?.let { mappingUpdateAccountResponse(it.updateAccountFragment) }
    }


    override suspend fun updateCompany(company: CompanyInfo): AccountResponse? {

        val companyInput = mappingInputUserProCompany(company)

        // The company input comes from mappingInputUserProCompany, and the id is sent alongside it
        // as a separate argument.
        return execute(
            UpdateCompanyMutation(company.companyId ?: "", companyInput)
        ).data?.updateCompany?.let { mappingUpdateCompanyResponse(it.updateCompanyFragment) }
    }


    override suspend fun updateProUserAddresses(addressList: List<AccountUserAddress>): AccountResponse? {

        // Every address goes through mappingInputUpdateUserAddress, the same mapper
        // updateUserAddress uses.
        return execute(
            UpdateProUserAddressesMutation(addressList.map { mappingInputUpdateUserAddress(it) })
        ).data?.updateUserProAddresses?.let { mappingUpdateAccountResponse(it.updateAccountFragment) }
    }

    /**
     * Adds the headers for this attempt and, when given, the HTTP fetch policy. counter is the
     * attempt number (1 or 2), passed on to headers.
     */
    fun <D : Operation.Data> ApolloCall<D>.config(counter: Int, token: AuthToken?, anonymous: Boolean, cache: HttpFetchPolicy? = null): ApolloCall<D> {
        return this.httpHeaders(headers(counter, token, anonymous)).also {
            // The fetch policy is set on the receiver call
            if (cache != null) {
                this.httpFetchPolicy(cache)
            }
        }
    }

    private fun headers(counter: Int, token: AuthToken?, anonymous: Boolean): List<HttpHeader> {
        val result = mutableListOf<HttpHeader>()
        // Every request carries this platform header, anonymous or not.
        result.add(HttpHeader("X-Apps-Platform", "android"))

        // The bearer token is added only for non-anonymous calls that have a token, so anonymous
        // calls never carry user credentials.
        if(!anonymous && token != null) {
            result.add(HttpHeader("Authorization", "Bearer ${token.accessToken}"))
        }

        return result
    }

    // Runs Apollo queries and mutations, retries an authenticated call once with a
    // refreshed token after a 401, and logs whether a query's answer came from the
    // HTTP cache.
    // flag sends the query anonymously; networkOnly skips the HTTP cache; useCache reads it with
    // fetchPolicy. Without either, the network answers and the cache only stands in offline.
    suspend fun <D: Query.Data> execute(query: Query<D>, flag: Boolean = false, networkOnly: Boolean = false, useCache: Boolean = false, fetchPolicy: HttpFetchPolicy = HttpFetchPolicy.CacheFirst): ApolloResponse<D> {
        // The operation name becomes the Timber tag for the cache or network log line.
        val name = query.name()
        val anonymous = flag
        // networkOnly wins over useCache. Examples: networkOnly with useCache gives NetworkOnly;
        // useCache alone gives fetchPolicy, which is CacheFirst unless given; neither gives
        // NetworkFirst.
        val cache = if (networkOnly) HttpFetchPolicy.NetworkOnly else if (useCache) fetchPolicy else HttpFetchPolicy.NetworkFirst
        // The token is captured before the first attempt, and the retry decision below is based on
        // this captured value.
        val authToken = auth.token
        // The retry reuses the same client as the first attempt.
        val client = if(anonymous) apolloGlobalClient else apolloUserClient
        try {
            return execQuery(client, query, anonymous, cache, name, 1, authToken)
        } catch (t: Throwable) {
            // No retry when there was no token, the call was anonymous, or the failure is not a
            // 401. In that case an SSLPeerUnverifiedException found as the cause is rethrown on
            // its own, and anything else is rethrown as is.
            if(authToken==null || anonymous || !t.is401()) {
                t.cause?.let { me ->
                    if(me is SSLPeerUnverifiedException) {
                        throw me
                    }
                }
                throw t
            }
            // Second attempt with a freshly refreshed access token
            val tokenFreshed = try {
                // refreshAccessToken receives the auth holder and the 401 failure. Any failure
                // there is converted by AuthException.from, so callers see an auth error in place
                // of the 401.
                jaltaLiaRepo.refreshAccessToken(auth, t)
            } catch (fe: Throwable) {
               throw AuthException.from(fe)
            }
            // The second attempt passes count 2 and the refreshed token. If it fails too, the
            // exception propagates with no further retry.
            return execQuery(client, query, anonymous, cache, name, 2, tokenFreshed)
        }
    }

    private suspend fun <D: Query.Data> execQuery(client: ApolloClient, query: Query<D>, anonymous: Boolean, cache: HttpFetchPolicy, name: String, count: Int, token: AuthToken?): ApolloResponse<D> {
        // One attempt: apply headers and fetch policy, execute, then normalize through treat
        // before logging.
        val apiCall = client.query(query).config(count, token, anonymous, cache)
        val resp = apiCall.execute()
        val treatedResp = treat(resp)
        // treat throws before this point, so only successful responses log FROM CACHE or FROM
        // NETWORK.
        Timber.tag(name).i(if(HttpCache.isFromHttpCache(treatedResp)) "FROM CACHE" else "FROM NETWORK")
        return treatedResp
    }

    /**
     * Mutations get the same single 401 retry as queries, but no unwrapping of an SSL cause and no
     * cache choice.
     */
    suspend fun <D : Mutation.Data> execute(mutation: Mutation<D>, anonymous: Boolean = false): ApolloResponse<D> {
        val authToken = auth.token
        val client = if(anonymous) apolloGlobalClient else apolloUserClient
        try {
            // The first attempt sends count 1 with the token captured above; a non-401 failure or
            // an anonymous call is rethrown unchanged.
            return execMutation(client, mutation, anonymous, 1, authToken)
        } catch (t: Throwable) {
            if(authToken==null || anonymous || !t.is401()) {
                throw t
            }
            // Second attempt with a freshly refreshed access token
            val tokenFreshed = try {
                jaltaLiaRepo.refreshAccessToken(auth, t)
            } catch (fe: Throwable) {
                throw AuthException.from(fe)
            }
            return execMutation(client, mutation, anonymous, 2, tokenFreshed)
        }
    }

    private suspend fun <D: Mutation.Data> execMutation(client: ApolloClient, mutation: Mutation<D>, anonymous: Boolean, count: Int, token: AuthToken?): ApolloResponse<D> {
        // Always NetworkOnly, so a mutation is never answered from the HTTP cache.
        val apiCall = client.mutation(mutation).config(count, token, anonymous, HttpFetchPolicy.NetworkOnly)
        val resp = apiCall.execute()
        // Returns the treated response without the cache or network log line that execQuery
        // writes.
        return treat(resp)
    }
}
