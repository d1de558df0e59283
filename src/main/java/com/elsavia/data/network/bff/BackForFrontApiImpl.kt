package com.elsavia.data.network.bff

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.network.http.HttpInfo
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductsComparable
import com.elsavia.data.models.graphql.CheckCompareProductsQuery
import com.elsavia.data.models.graphql.CompareProductsQuery
import com.elsavia.data.models.graphql.FetchHomeContentByWidgetIdQuery
import com.elsavia.data.models.graphql.FindSiteByIDQuery
import com.elsavia.data.models.graphql.GetSiteAdditionalInfosQuery
import com.elsavia.data.models.graphql.GetSiteReviewQuery
import com.elsavia.data.models.graphql.GetWishlistContentConfigurationQuery
import com.elsavia.data.models.home.HomeContent
import com.elsavia.data.models.product.reco.WishlistContentConfiguration
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.CountryUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BackForFrontApiImpl(
    val userRepo: UserRepo,
    val jaltaLiaRepo: JaltaLiaRepo,
    val apolloGlobalClient: ApolloClient,
    val apolloUserClient: ApolloClient
) : BackForFrontApi, KoinComponent {

    /**
     * These are resolved lazily through Koin on first access, not passed in through the
     * constructor.
     */
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()

    /**
     * A temporary auth, when set, takes precedence over the user repository's own credentials.
     */
    val auth: AuthHolder
        get() = userRepo.tempAuth ?: userRepo

    /**
     * Checks run in a fixed order: an HTTP 401 wins over everything else, then a transport
     * exception, then GraphQL errors. A response with partial data and errors is returned as is,
     * so callers may still see data alongside errors.
     */
    private fun <D : Operation.Data> treat(response: ApolloResponse<D>): ApolloResponse<D> = when {
        // The `!!` below cannot fail here, because a non-null status code means HttpInfo is
        // present in the execution context.
        response.executionContext[HttpInfo]?.statusCode == 401 -> throw ApolloHttpException(
            401,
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
        val data = execute(query).data
        val entity = data?.getHomepageContentByWidgetId?.content
        return entity?.let {
            mappingHomeContent(it)
        }
    }

    // region Wishlist (predefined)
    override suspend fun getWishlistContentConfiguration(): WishlistContentConfiguration? {
        val query = GetWishlistContentConfigurationQuery()
        val data = execute(query).data
        val entity = data?.getWishlistContentConfiguration
        return entity?.let {
            mappingWishlistContentConfiguration(it.wishlistContentConfigurationFragment)
        }
    }

    // region Comparator
    override suspend fun checkCompareProducts(offerIds: List<String>): ProductsComparable? {
        val query = CheckCompareProductsQuery(offerIds)
        val data = execute(query, networkOnly = true) // comparator should NOT be cached
        return data.data?.checkCompareProducts?.comparableProducts?.let {
            mappingComparableProducts(it)
        }
    }

    override suspend fun compareProducts(offerIds: List<String>): List<ProductComparison>? {
        val query = CompareProductsQuery(offerIds)
        val data = execute(query, networkOnly = true) // comparator should NOT be cached
        // Returns null when the query returns no comparison list, and an empty list when it
        // returns an empty one.
        return data.data?.compareProducts?.map {
            mappingProductComparison(it.productComparisonFragment)
        }
    }

    // region Stores
    override suspend fun findStoreById(siteId: String): Store? {
        val query = FindSiteByIDQuery(siteId)
        // Store lookups pass networkOnly = true, like the comparator queries.
        val data = execute(query, networkOnly = true)
        return data.data?.findSiteById?.siteFragment?.let {
            mappingSite(it)
        }
    }

    override suspend fun findStoreReviews(siteId: String): StoreReviews? {
        val query = GetSiteReviewQuery(siteId)
        val data = execute(query, networkOnly = true)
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
}
