/*
 * Mirrors the API's sort presets as an app enum. Responses come in through from, and requests go
 * out through toInput.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.type.SearchSortPreset

enum class BLGSearchSort {
    RELEVANCE,
    PRICE_ASC,
    PRICE_DESC,
    RATING_DESC;

    companion object {
        // Any other preset falls back to relevance.
        fun from(dto: SearchSortPreset): BLGSearchSort =
            when (dto) {
                SearchSortPreset.PRICE_DESC -> PRICE_DESC
                SearchSortPreset.PRICE_ASC -> PRICE_ASC
                SearchSortPreset.RATING_DESC -> RATING_DESC
                else -> RELEVANCE
            }
    }

    /**
     * This when has no else, so a new constant fails to compile until it is mapped. For all four
     * constants, from(x.toInput()) gives back x.
     */
    fun toInput(): SearchSortPreset = when(this) {
        RELEVANCE -> SearchSortPreset.RELEVANCE
        PRICE_ASC -> SearchSortPreset.PRICE_ASC
        PRICE_DESC -> SearchSortPreset.PRICE_DESC
        RATING_DESC -> SearchSortPreset.RATING_DESC
    }
}
