/*
 * Converts the search result fragment from the API into an app-side model. from unwraps each
 * nested fragment and passes it to the matching model's own from, so every sub-model is built in
 * one pass from a single response. Nothing is cached or shared, and each call builds a new object.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchResultFragment

data class BLGSearchResult(
    val activeFilters: BLGSearchActiveFilters,
    val externalRedirection: String?,
    val filters: BLGSearchFilters,
    val items: List<BLGSearchItem>,
    val keyword: String?,
    val pageInfo: BLGSearchPageInfo,
    val context: BLGSearchContext,
    val searchId: String,
    val searchTargetedIndexName: String,
    val activeSortPreset: BLGSearchSort,
    val sortPresets: List<BLGSearchSort>
) {
    companion object {
        fun from(dto: SearchResultFragment): BLGSearchResult {
            // The redirection URI is kept only when a redirection exists and is the webview
            // variant, and is null otherwise. Items for which BLGSearchItem.from returns null are
            // dropped, so items can be shorter than dto.items.
            return BLGSearchResult(
                activeFilters = BLGSearchActiveFilters.from(dto.activeFilters.searchActiveFiltersFragment),
                externalRedirection = dto.externalRedirection?.onSearchExternalRedirectionWebview?.uri,
                filters = BLGSearchFilters.from(dto.filters.searchFiltersFragment),
                items = dto.items.mapNotNull { BLGSearchItem.from(it) },
                keyword = dto.keyword,
                pageInfo = BLGSearchPageInfo.from(dto.pageInfo.searchPageInfoFragment),
                context = BLGSearchContext.from(dto.context.searchContextFragment),
                searchId = dto.searchId,
                searchTargetedIndexName = dto.searchTargetedIndexName,
                activeSortPreset = BLGSearchSort.from(dto.activeSortPreset),
                sortPresets = dto.sortPresets.map { BLGSearchSort.from(it) }
            )
        }
    }
}
