/*
 * Maps the GraphQL ad layout enum to the app's own layout enum.
 */
package elsavia.network.models.sponsored

import com.elsavia.apollo.queries.type.ProductsAdContentLayout

enum class BLGProductsAdContentLayout {
    HORIZONTAL,
    VERTICAL;

    companion object {
        fun from(dto: ProductsAdContentLayout) = when (dto) {
            // Only HORIZONTAL maps to HORIZONTAL, and every other value becomes VERTICAL.
            ProductsAdContentLayout.HORIZONTAL -> HORIZONTAL
            else -> VERTICAL
        }
    }
}
