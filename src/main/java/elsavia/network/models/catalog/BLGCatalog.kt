/*
 * Sorts search category query results into three lists, one for each fragment variant. An entry
 * whose variant or inner fragment is null is left out of that list, and each list keeps the input
 * order.
 */
package elsavia.network.models.catalog

import com.elsavia.apollo.queries.SearchCategoryQuery

data class BLGCatalog(
    val aemCategories: List<BLGAemCatalogCategory>,
    val categories: List<BLGCatalogCategory>,
    val promotionalSearchCategories: List<BLGPromotionalSearchCategory>,
) {
    companion object {
        /**
         * For example, an input of [aem, search, promo, search] gives one AEM category, two
         * categories and one promotional category.
         */
        fun from(dto: List<SearchCategoryQuery.GetSearchCategory>) = BLGCatalog(
            aemCategories = dto.mapNotNull { it.anyCategoryFragment.onAemSearchCategory?.aemCategoryFragment?.let {
                BLGAemCatalogCategory.from(it)
            } },
            categories = dto.mapNotNull { it.anyCategoryFragment.onSearchCategory?.searchCategoryFragment?.let {
                // These categories are built with no parent, so each one is a root of its own
                // tree.
                BLGCatalogCategory.from(it)
            } },
            promotionalSearchCategories = dto.mapNotNull { it.anyCategoryFragment.onPromotionalSearchCategory?.promotionalSearchCategoryFragment?.let {
                BLGPromotionalSearchCategory.from(it)
            } },
        )
    }
}
