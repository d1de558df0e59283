/*
 * Maps category search context details into a model holding the category string and its hierarchy,
 * with one BLGCatalogCategory per hierarchy entry.
 */
package elsavia.network.models.search

import elsavia.network.models.catalog.BLGCatalogCategory

import com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment

data class BLGSearchContextCategoryDetails(
        val category: String,
        val hierarchy: List<BLGCatalogCategory>) : BLGSearchContextDetails {
    companion object {
        /**
         * The hierarchy keeps the fragment's list order, and an empty list gives an empty
         * hierarchy.
         */
        fun from(dto: SearchContextCategoryDetailsFragment): BLGSearchContextCategoryDetails {
            return BLGSearchContextCategoryDetails(
                    category = dto.category,
                    hierarchy = dto.hierarchy.map { BLGCatalogCategory.from(it.searchCategoryFragment) }
            )
        }
    }
}
