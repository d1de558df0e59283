/*
 * Builds a plain choice facet option from its query fragment, carrying only the code, selection
 * flag and label.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionSimpleFragment

data class BLGSearchChoiceFacetOptionSimple(
        override val code: String,
        override val isSelected: Boolean,
        override val label: String) : BLGSearchChoiceFacetOption(code, isSelected, label) {
    companion object {
        /**
         * All three fields are read from the nested option fragment, with nothing added.
         */
        fun from(dto: SearchChoiceFacetOptionSimpleFragment): BLGSearchChoiceFacetOptionSimple {
            return BLGSearchChoiceFacetOptionSimple(
                    code = dto.searchChoiceFacetOptionFragment.code,
                    isSelected = dto.searchChoiceFacetOptionFragment.isSelected,
                    label = dto.searchChoiceFacetOptionFragment.label
            )
        }
    }
}
