/*
 * Holds one category read from an AemCategoryFragment. Every field is nullable, so missing values
 * in the response stay null instead of failing.
 */
package elsavia.network.models.catalog

import elsavia.utils.essentials.fixHttpIfNeeded
import com.elsavia.apollo.queries.fragment.AemCategoryFragment

data class BLGAemCatalogCategory(
    val title: String? = null,
    val accessibilityDescription: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
) {
    companion object {
        /**
         * The image URL goes through fixHttpIfNeeded only when the image, its fragment and its url
         * are all present; otherwise it stays null.
         */
        fun from(dto: AemCategoryFragment) = BLGAemCatalogCategory(
            title = dto.title,
            accessibilityDescription = dto.descriptifAccessibility,
            imageUrl = dto.image?.aemImageFragment?.url?.fixHttpIfNeeded(),
            url = dto.url,
        )
    }
}
