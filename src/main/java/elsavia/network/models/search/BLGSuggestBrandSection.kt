/*
 * Converts a brand-section GraphQL fragment into a suggest section by mapping each nested brand
 * fragment, in order, through BLGSuggestBrandItem.from.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment

data class BLGSuggestBrandSection(
        val brands: List<BLGSuggestBrandItem>
): BLGSuggestSection() {

    companion object {
        fun from(dto: SearchSuggestBrandSectionFragment) =  BLGSuggestBrandSection(
                brands = dto.brands.map { BLGSuggestBrandItem.from(it.searchSuggestBrandItemFragment) }
        )
    }

}
