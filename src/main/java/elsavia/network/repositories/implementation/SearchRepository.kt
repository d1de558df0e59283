/*
 * Runs the product search GraphQL queries through Apollo and turns each response into the app's
 * search models. Each method builds a query from its arguments, wrapping nullable ones in
 * Optional.presentIfNotNull so a null is left absent rather than sent. It then executes the query
 * inside executeApolloQuery and maps the response fragment through mapCatching. search and
 * searchByRedirectLink share the same sort, pagination, ad-target and analytics inputs and differ
 * only in what drives the search.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.search.BLGSearchAnalyticsInput
import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchResult
import elsavia.network.models.search.BLGSearchSort
import elsavia.network.models.search.BLGSearchSuggestResult
import elsavia.network.repositories.interfaces.ISearchRepository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.SearchByRedirectLinkQuery
import com.elsavia.apollo.queries.SearchQuery
import com.elsavia.apollo.queries.SearchSuggestionsQuery
import com.elsavia.apollo.queries.type.ProductsAdTargetInput
import com.elsavia.apollo.queries.type.SearchFiltersInput
import com.elsavia.apollo.queries.type.SearchPaginationInput
import com.elsavia.apollo.queries.type.SearchSuggestAnalyticsInput

internal class SearchRepository(
    private val apolloClient: ApolloClient
) : ISearchRepository {
    override suspend fun search(
        searchTerm: String?,
        categoryCode: String?,
        facets: List<BLGSearchFacetInput>,
        sort: BLGSearchSort,
        pageIndex: Int,
        pageSize: Int,
        gridStartOffset: Int,
        customerId: String?,
        sessionId: String?,
        storeCode: String?,
        analytics: BLGSearchAnalyticsInput,
    ): BLGResult<BLGSearchResult> =
        executeApolloQuery {
            // facets.map always returns a non-null list, so facets are sent even when empty, while
            // a null category or store code is omitted. pageIndex, pageSize and gridStartOffset
            // are non-null Ints and are therefore always present. The ad-target object is always
            // sent, even when customerId and sessionId are both null and absent inside it.
            apolloClient.query(
                SearchQuery(
                    keyword = Optional.presentIfNotNull(searchTerm),
                    filters = SearchFiltersInput(
                        facets = Optional.presentIfNotNull(facets.map { it.toInput() }),
                        category = Optional.presentIfNotNull(categoryCode),
                        presenceInStore = Optional.presentIfNotNull(storeCode),
                    ),
                    sortPreset = sort.toInput(),
                    pagination = SearchPaginationInput(
                        page = Optional.presentIfNotNull(pageIndex),
                        productsPerPage = Optional.presentIfNotNull(pageSize),
                    ),
                    adsTarget = Optional.presentIfNotNull(
                        ProductsAdTargetInput(
                            customerId = Optional.presentIfNotNull(customerId),
                            sessionId = Optional.presentIfNotNull(sessionId),
                        )
                    ),
                    analytics = analytics.toInput(),
                    gridStartOffset = Optional.presentIfNotNull(gridStartOffset),
                )
            ).execute()
        }.mapCatching {
            // Only searchResultFragment is read, so both search methods build their result through
            // the same BLGSearchResult.from.
            BLGSearchResult.from(it.search.searchResultFragment)
        }

    /**
     * Uses the same request shape as search, with the redirect link taking the place of the
     * keyword and filters. The response field differs, but it carries the same fragment type.
     */
    override suspend fun searchByRedirectLink(
        redirectLink: String,
        sort: BLGSearchSort,
        pageIndex: Int,
        pageSize: Int,
        gridStartOffset: Int,
        customerId: String?,
        sessionId: String?,
        analytics: BLGSearchAnalyticsInput,
    ): BLGResult<BLGSearchResult> =
        executeApolloQuery {
            // redirectLink is passed without Optional. No facets, category or store filters are
            // sent here.
            apolloClient.query(
                SearchByRedirectLinkQuery(
                    redirectLink = redirectLink,
                    sortPreset = sort.toInput(),
                    pagination = SearchPaginationInput(
                        page = Optional.presentIfNotNull(pageIndex),
                        productsPerPage = Optional.presentIfNotNull(pageSize),
                    ),
                    adsTarget = Optional.presentIfNotNull(
                        ProductsAdTargetInput(
                            customerId = Optional.presentIfNotNull(customerId),
                            sessionId = Optional.presentIfNotNull(sessionId),
                        )
                    ),
                    analytics = analytics.toInput(),
                    gridStartOffset = Optional.presentIfNotNull(gridStartOffset),
                )
            ).execute()
        }.mapCatching {
            BLGSearchResult.from(it.searchByRedirectLink.searchResultFragment)
        }

    /**
     * userToken is a required field of the analytics input and is passed as given. isUserOptIn is
     * a non-null Boolean, so false is sent explicitly rather than omitted. A null keyword is left
     * out of the query.
     */
    override suspend fun searchSuggestions(
        keyword: String?,
        userToken: String,
        isUserOptIn: Boolean,
    ): BLGResult<BLGSearchSuggestResult> =
        executeApolloQuery {
            apolloClient.query(
                SearchSuggestionsQuery(
                    keyword = Optional.presentIfNotNull(keyword),
                    analytics = SearchSuggestAnalyticsInput(
                        userToken = userToken,
                        isUserOptIn = Optional.presentIfNotNull(isUserOptIn),
                    ),
                )
            ).execute()
        }.mapCatching {
            // The suggestion result is built only from searchSuggestResultFragment in the
            // response.
            BLGSearchSuggestResult.from(it.searchSuggestions.searchSuggestResultFragment)
        }
}
