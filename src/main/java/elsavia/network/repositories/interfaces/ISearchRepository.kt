/*
 * Declares suspending product search by term or category code with facets, search by a redirect
 * link, and keyword suggestions. Both search calls return a paged BLGSearchResult and require
 * analytics input, while their other arguments have defaults.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.search.BLGSearchAnalyticsInput
import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchResult
import elsavia.network.models.search.BLGSearchSort
import elsavia.network.models.search.BLGSearchSuggestResult

interface ISearchRepository {

    /**
     * The defaults give relevance sort, the first page of 30 results, no grid offset and no
     * facets.
     */
    suspend fun search(
        searchTerm: String? = null,
        categoryCode: String? = null,
        facets: List<BLGSearchFacetInput> = listOf(),
        sort: BLGSearchSort = BLGSearchSort.RELEVANCE,
        pageIndex: Int = 0,
        pageSize: Int = 30,
        gridStartOffset: Int = 0,
        customerId: String? = null,
        sessionId: String? = null,
        storeCode: String? = null,
        analytics: BLGSearchAnalyticsInput
    ): BLGResult<BLGSearchResult>

    suspend fun searchByRedirectLink(
        redirectLink: String,
        sort: BLGSearchSort = BLGSearchSort.RELEVANCE,
        pageIndex: Int = 0,
        pageSize: Int = 30,
        gridStartOffset: Int = 0,
        customerId: String? = null,
        sessionId: String? = null,
        analytics: BLGSearchAnalyticsInput
    ): BLGResult<BLGSearchResult>

    /**
     * keyword may be null, but userToken and the opt-in flag are required.
     */
    suspend fun searchSuggestions(
        keyword: String?,
        userToken: String,
        isUserOptIn: Boolean
    ): BLGResult<BLGSearchSuggestResult>
}
