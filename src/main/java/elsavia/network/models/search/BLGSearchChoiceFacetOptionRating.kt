/*
 * Turns a rating choice facet option fragment into a model holding the shared code, selection flag
 * and label, plus an integer rating.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionRatingFragment

data class BLGSearchChoiceFacetOptionRating(
        override val code: String,
        override val isSelected: Boolean,
        override val label: String,
        val rating: Int) : BLGSearchChoiceFacetOption(code, isSelected, label) {
    companion object {
        /**
         * The common fields come from the nested option fragment, and the rating is copied
         * unchanged.
         */
        fun from(dto: SearchChoiceFacetOptionRatingFragment): BLGSearchChoiceFacetOptionRating {
            return BLGSearchChoiceFacetOptionRating(
                    code = dto.searchChoiceFacetOptionFragment.code,
                    isSelected = dto.searchChoiceFacetOptionFragment.isSelected,
                    label = dto.searchChoiceFacetOptionFragment.label,
                    rating = dto.rating
            )
        }
    }
}
