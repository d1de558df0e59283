/*
 * Draws one related-product entry in a lazy list: it picks the product at the given index and
 * shows a ServiceRelatedProductItem at 80% of the parent width, with wider padding on the outer
 * edges.
 */
package com.elsavia.ui.article.productsheet.installationservice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elsavia.data.models.catalog.ProductSummary
import fr.elsavia.designsystem.size.Spacing

class IndexedItemContent(
    private val items: List<RelatedProduct>,
    private val productsLabelList: List<String>,
    private val relatedProducts: List<RelatedProduct>,
    private val onAddProductToCart: (RelatedProduct) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so callers must pass
        // indices taken from items.
        val product = items[index]

        // fillParentMaxWidth is only available on LazyItemScope, which is why the scope is brought
        // in as receiver.
        with(scope) {
            // Index 0 gets XL_4 start padding. The end check uses relatedProducts, not items: with
            // three related products, only index 2 gets XL_4 end padding, and every other index
            // gets XS.
            ServiceRelatedProductItem(
                relatedProduct = product,
                productsLabelList = productsLabelList,
                modifier = Modifier.Companion
                    .fillParentMaxWidth(0.8f)
                    .padding(
                        start = if (index == 0) Spacing.XL_4 else Spacing.XS,
                        end = if (index == relatedProducts.lastIndex) Spacing.XL_4 else Spacing.XS,
                    ),
                onAddProductToCart = onAddProductToCart,
            )
        }
    }
}
