/*
 * Copies a breadcrumb query fragment into a model that keeps its nullable label and level.
 */
package elsavia.network.models.product

import com.elsavia.apollo.queries.fragment.ProductBreadcrumbFragment

data class BLGBreadcrumb(val label: String?,
                         val level: Int?) {
    companion object {
        /**
         * Takes a non-null fragment, and both fields pass through unchanged.
         */
        fun from(dto: ProductBreadcrumbFragment): BLGBreadcrumb {
            with(dto) {
                return BLGBreadcrumb(label, level)
            }
        }
    }
}
