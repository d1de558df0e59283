/*
 * Holds a min/max pair that from() converts to Float from an Apollo range fragment, without
 * checking that min does not exceed max.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchBracketFacetRangeFragment

data class BLGSearchBracketFacetRange(
    val min: Float,
    val max: Float
) {
    companion object {

        fun from(dto: SearchBracketFacetRangeFragment): BLGSearchBracketFacetRange {
            return BLGSearchBracketFacetRange(
                min = dto.min.toFloat(),
                max = dto.max.toFloat()
            )
        }
    }
}
