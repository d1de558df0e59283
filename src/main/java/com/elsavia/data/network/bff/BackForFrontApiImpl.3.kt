package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.catalog.Catalog
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.Universe
import com.elsavia.data.models.graphql.FindProductByIdQuery
import com.elsavia.data.models.graphql.FindProductInStoreQuery
import com.elsavia.data.models.graphql.FindProductsByIdsQuery
import com.elsavia.data.models.graphql.GetServiceRelatedProductsQuery
import com.elsavia.data.models.graphql.GetSuggestedPurchasableAgainProductsQuery
import com.elsavia.data.models.graphql.GetSuggestsQuery
import com.elsavia.data.models.graphql.SearchCategoryBySlugQuery
import com.elsavia.data.models.graphql.SearchCategoryQuery
import com.elsavia.data.models.graphql.fragment.ProductFragment
import com.elsavia.data.models.graphql.fragment.ProductInStoreFragment
import com.elsavia.data.models.graphql.type.ProductUserContextInput
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsInput
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey
import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent

// Part of the class BackForFrontApiImpl: the suspend queries that fetch buy-again products,
// the catalog, category and suggestion searches, and product lookups, mapping each response
// into the app's models. Members used here but declared in other parts:
//   suspend fun <D> execute(query: Query<D>, arg: String? = ..., flag: Boolean = ..., policy: HttpFetchPolicy? = ...): ApolloResponse<D>
//   suspend fun <D> execute(mutation: Mutation<D>, flag: Boolean = ...): ApolloResponse<D>
class BackForFrontApiImpl(private val userRepo: UserRepo) : BackForFrontApi, KoinComponent {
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
     * Null when the response has no data, no match for the slug, or no category fragment.
     */
    override suspend fun searchCategoryBySlug(slug: String): Universe? = execute(SearchCategoryBySlugQuery(slug), flag = true)
        .data
        ?.getSearchCategoryBySlug
        ?.searchCategoryFragment
        ?.let(::mappingCategoryBySlug)

    /**
     * Each entry carries its own suggestion list; flatten joins them in response order, so [[a,
     * b], [c]] gives [a, b, c].
     */
    override suspend fun getSuggests(keyword: String): List<String>? = execute(GetSuggestsQuery(keyword), flag = true)
        .data
        ?.getSuggests
        ?.map { suggests -> suggests.suggestions.map { it.searchTerm } }
        ?.flatten()

    override suspend fun fetchProductsSummaries(productIds: List<String>): List<ProductSummary> {
        val response = execute(FindProductsByIdsQuery(productIds), flag = true)
        // Null entries become ProductSummary.ERROR instead of being dropped, so the result keeps
        // the length and order of productIds (for example, ids [a, b, c] with b missing give
        // [summary, ERROR, summary]). A response without data gives an empty list, not null.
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
        val loyalty = userRepo.loyalty
        // Without loyalty data no user context is built, and the loyalty input below stays absent.
        val loyaltyInput = loyalty?.let {
            ProductUserContextInput(
                loyalty = Optional.presentIfNotNull(loyalty.program),
            )
        }
        // Apollo omits absent Optional variables from the request instead of sending an explicit
        // null, so null offerId, siteId and user context are left out entirely.
        val query = FindProductByIdQuery(productId, Optional.presentIfNotNull(offerId), Optional.presentIfNotNull(siteId), Optional.presentIfNotNull(loyaltyInput))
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
     * productId is non-null, so presentIfNotNull always sends it.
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

}
