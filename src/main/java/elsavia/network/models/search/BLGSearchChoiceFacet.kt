/*
 * Builds a choice facet from an Apollo fragment. It copies the shared facet fields and the two
 * flags, and maps each polymorphic option to a color, simple or rating option.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment

data class BLGSearchChoiceFacet(
    override val code: String,
    override val isActive: Boolean,
    override val title: String,
    override val isDisplayable: Boolean,
    val options: List<BLGSearchChoiceFacetOption>,
    val isMultiple: Boolean,
    val isOptionsSearchingEnabled: Boolean
) : BLGSearchFacet(code, isActive, title, isDisplayable) {

    companion object {
        fun from(dto: SearchChoiceFacetFragment): BLGSearchChoiceFacet {
            val code: String = dto.searchFacetFragment.code
            val isActive: Boolean = dto.searchFacetFragment.isActive
            val title: String = dto.searchFacetFragment.title
            val isDisplayable: Boolean = dto.searchFacetFragment.isDisplayable
            val options: List<BLGSearchChoiceFacetOption> = dto.options
                .mapNotNull {
                    // Each option is tried as color first, then simple, then rating, and the first
                    // non-null fragment wins. An option that matches none of the three yields
                    // null, and mapNotNull drops it, so the result can be shorter than dto.options
                    // while keeping their order. For example, options of kinds color, unknown and
                    // rating give a two-item list.
                    it.onSearchChoiceFacetOptionColor?.searchChoiceFacetOptionColorFragment?.let {
                        BLGSearchChoiceFacetOptionColor.from(it)
                    } ?: kotlin.run {
                        it.onSearchChoiceFacetOptionSimple?.searchChoiceFacetOptionSimpleFragment?.let {
                            BLGSearchChoiceFacetOptionSimple.from(it)
                        } ?: kotlin.run {
                            it.onSearchChoiceFacetOptionRating?.searchChoiceFacetOptionRatingFragment?.let {
                                BLGSearchChoiceFacetOptionRating.from(it)
                            }
                        }
                    }
                }
            val isMultiple: Boolean = dto.isMultiple
            val isOptionsSearchingEnabled: Boolean = dto.isOptionsSearchingEnabled
            return BLGSearchChoiceFacet(
                code,
                isActive,
                title,
                isDisplayable,
                options,
                isMultiple,
                isOptionsSearchingEnabled
            )
        }
    }
}
