/*
 * Builds a category tree of up to three levels from search, sub- and sub-sub-category fragments,
 * with each node linked to its parent. Each level creates its node and then copies it with
 * children built from the next level. Equality, hashing and the text form use only the five scalar
 * fields.
 */
package elsavia.network.models.catalog

import elsavia.utils.essentials.fixHttpIfNeeded
import com.elsavia.apollo.queries.fragment.SearchCategoryFragment
import com.elsavia.apollo.queries.fragment.SubCategoryFragment
import com.elsavia.apollo.queries.fragment.SubSubCategoryFragment

data class BLGCatalogCategory(
    val code: String,
    val title: String,
    val imageUrl: String? = null,
    val siteUrlPathSlug: String,
    val url: String? = null,
    @Transient val parent: BLGCatalogCategory? = null,
    val children: List<BLGCatalogCategory> = emptyList(),
) {
    // Equality and hashing ignore parent and children
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLGCatalogCategory) return false
        // Two nodes with the same code, title, URLs and slug are equal even when they sit at
        // different places in the tree.
        return code == other.code && title == other.title && imageUrl == other.imageUrl &&
            siteUrlPathSlug == other.siteUrlPathSlug && url == other.url
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the multiplier 31, counting a null as 0. For
        // example, code "a" followed by title "b" gives 97*31+98 = 3105.
        var result = code.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + siteUrlPathSlug.hashCode()
        result = result * 31 + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out parent and children, so printing a node does not print its ancestors or its
     * subtree.
     */
    override fun toString(): String =
        "BLGCatalogCategory(code='$code', title='$title', siteUrlPathSlug='$siteUrlPathSlug', url=$url, imageUrl=$imageUrl)"

    companion object {
        /**
         * Children receive the node from before the copy as their parent. A child's parent
         * therefore has an empty children list and is a different instance from the node returned
         * here.
         */
        fun from(dto: SearchCategoryFragment, parent: BLGCatalogCategory? = null): BLGCatalogCategory = BLGCatalogCategory(
            code = dto.id,
            title = dto.label,
            imageUrl = dto.imageUrl?.fixHttpIfNeeded(),
            siteUrlPathSlug = dto.siteUrlPathSlug,
            url = dto.redirectionUrl,
            parent = parent,
        ).let { category -> category.copy(children = dto.subCategories.map { from(it.subCategoryFragment, category) }) }

        fun from(dto: SubCategoryFragment, parent: BLGCatalogCategory?): BLGCatalogCategory = BLGCatalogCategory(
            code = dto.id,
            title = dto.label,
            imageUrl = dto.imageUrl?.fixHttpIfNeeded(),
            siteUrlPathSlug = dto.siteUrlPathSlug,
            url = dto.redirectionUrl,
            parent = parent,
        ).let { category -> category.copy(children = dto.subCategories.map { from(it.subSubCategoryFragment, category) }) }

        fun from(dto: SubSubCategoryFragment, parent: BLGCatalogCategory?): BLGCatalogCategory = BLGCatalogCategory(
            code = dto.id,
            title = dto.label,
            imageUrl = dto.imageUrl?.fixHttpIfNeeded(),
            siteUrlPathSlug = dto.siteUrlPathSlug,
            url = dto.redirectionUrl,
            parent = parent,
        )
    }
}
