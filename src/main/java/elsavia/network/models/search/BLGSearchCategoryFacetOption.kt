/*
 * Copies a category filter option fragment's slug, selection flag and name into an immutable
 * value, field for field, without conversion or validation.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchCategoryFilterOptionFragment

data class BLGSearchCategoryFacetOption(
    val slug: String,
    val isSelected: Boolean,
    val name: String
) {

    companion object {
        fun from(dto: SearchCategoryFilterOptionFragment): BLGSearchCategoryFacetOption {
            return BLGSearchCategoryFacetOption(
                slug = dto.slug,
                isSelected = dto.isSelected,
                name = dto.name
            )
        }
    }
}
