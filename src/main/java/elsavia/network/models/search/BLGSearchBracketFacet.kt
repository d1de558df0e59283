/*
 * Converts an Apollo bracket facet fragment into a domain facet that carries a full numeric range,
 * an optional selected range and an optional unit. The shared facet fields are read from the
 * nested searchFacetFragment, and both ranges are built by BLGSearchBracketFacetRange.from.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment

data class BLGSearchBracketFacet(
    override val code: String,
    override val isActive: Boolean,
    override val title: String,
    override val isDisplayable: Boolean,
    val range: BLGSearchBracketFacetRange,
    val selectedRange: BLGSearchBracketFacetRange?,
    val unit: String?
) : BLGSearchFacet(code, isActive, title, isDisplayable) {

    companion object {

        fun from(dto: SearchBracketFacetFragment): BLGSearchBracketFacet {
            val code: String = dto.searchFacetFragment.code
            val isActive: Boolean = dto.searchFacetFragment.isActive
            val title: String = dto.searchFacetFragment.title
            val isDisplayable: Boolean = dto.searchFacetFragment.isDisplayable
            // The full range is required here, because its fragment is read without a null check.
            val range: BLGSearchBracketFacetRange = BLGSearchBracketFacetRange.from(dto.range.searchBracketFacetRangeFragment)
            // If either selectedRange or its nested fragment is null, the result is null rather
            // than an error, so callers must handle a missing selection.
            val selectedRange: BLGSearchBracketFacetRange? = dto.selectedRange?.searchBracketFacetRangeFragment?.let {
                BLGSearchBracketFacetRange.from(it)
            }
            val unit: String? = dto.unit
            return BLGSearchBracketFacet(code, isActive, title, isDisplayable, range, selectedRange, unit)
        }
    }
}
