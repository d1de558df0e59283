/*
 * Names what started a search. BLGSearchAnalyticsInput passes it to the API through toInput.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.type.SearchAnalyticsTrigger

enum class BLGSearchAnalyticsTrigger {
    /**
     * Navigation and keyword triggers each have four variants: initial, filters change, page
     * change and sort change.
     */
    FROM_NAVIGATION_FILTERS_CHANGE,
    FROM_NAVIGATION_INITIAL,
    FROM_NAVIGATION_PAGE_CHANGE,
    FROM_NAVIGATION_SORT_CHANGE,
    FROM_KEYWORD_FILTERS_CHANGE,
    FROM_KEYWORD_INITIAL,
    FROM_KEYWORD_PAGE_CHANGE,
    FROM_KEYWORD_SORT_CHANGE,
    OTHER,
    PRODUCT_PAGE_BRAND;

    /**
     * Each constant maps to the generated SearchAnalyticsTrigger of the same name. The when has no
     * else, so a constant added here needs a branch before the code compiles.
     */
    fun toInput(): SearchAnalyticsTrigger {
        return when (this) {
            FROM_NAVIGATION_FILTERS_CHANGE -> SearchAnalyticsTrigger.FROM_NAVIGATION_FILTERS_CHANGE
            FROM_NAVIGATION_INITIAL -> SearchAnalyticsTrigger.FROM_NAVIGATION_INITIAL
            FROM_NAVIGATION_PAGE_CHANGE -> SearchAnalyticsTrigger.FROM_NAVIGATION_PAGE_CHANGE
            FROM_NAVIGATION_SORT_CHANGE -> SearchAnalyticsTrigger.FROM_NAVIGATION_SORT_CHANGE
            FROM_KEYWORD_FILTERS_CHANGE -> SearchAnalyticsTrigger.FROM_KEYWORD_FILTERS_CHANGE
            FROM_KEYWORD_INITIAL -> SearchAnalyticsTrigger.FROM_KEYWORD_INITIAL
            FROM_KEYWORD_PAGE_CHANGE -> SearchAnalyticsTrigger.FROM_KEYWORD_PAGE_CHANGE
            FROM_KEYWORD_SORT_CHANGE -> SearchAnalyticsTrigger.FROM_KEYWORD_SORT_CHANGE
            OTHER -> SearchAnalyticsTrigger.OTHER
            PRODUCT_PAGE_BRAND -> SearchAnalyticsTrigger.PRODUCT_PAGE_BRAND
        }
    }
}
