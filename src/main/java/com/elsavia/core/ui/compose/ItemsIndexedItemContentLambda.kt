/*
 * Renders one entry of a lazy recommendations list. It takes the item by index, builds one size
 * and padding modifier, and then picks a card by the item's concrete type. Callbacks are wrapped
 * in the small Lambda classes and remembered with the callback as key, so each wrapper is rebuilt
 * only when its callback changes.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.elsavia.core.models.RecommendedLinkUi
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.core.models.RecommendedPromoUi
import com.elsavia.core.models.RecommendedPush
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import fr.elsavia.designsystem.size.Spacing

// Item content of the recommendations row: shows the card that matches each push type.
class ItemsIndexedItemContentLambda(
    private val items: List<RecommendedPush>,
    private val recommendedPushList: List<RecommendedPush>,
    private val showRecommendedAddToCart: Boolean,
    private val addItemProductRecoToCart: (RecommendedProductsSummary) -> Unit,
    private val openProduct: (String) -> Unit,
    private val loadWebview: (String) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing throws for an out-of-range index.
        val item: RecommendedPush = this.items[index]
        // Outer edges get the wider XL gap. With three pushes, index 0 pads XL then XS, index 1
        // pads XS on both sides, and index 2 pads XS then XL. A single push only takes the first
        // branch. Width is 80% of the parent list and height is width divided by 2.2.
        val mod: Modifier = with(scope) {
            if (index == 0) {
                Modifier.padding(start = Spacing.XL, end = Spacing.XS)
            } else if (index == this@ItemsIndexedItemContentLambda.recommendedPushList.lastIndex) {
                Modifier.padding(start = Spacing.XS, end = Spacing.XL)
            } else {
                Modifier.padding(horizontal = Spacing.XS)
            }.fillParentMaxWidth(0.8f)
        }.aspectRatio(2.2F)
        if (item is RecommendedProductUi) {
            // The add-to-cart action is passed as null when the flag is off.
            val addItemPush: ((RecommendedProductsSummary) -> kotlin.Unit)? = if (this.showRecommendedAddToCart) {
                remember(this.addItemProductRecoToCart) {
                    AddItemProductRecoToCartLambda(this.addItemProductRecoToCart)
                }
            } else {
                null
            }
            val openProductPush = remember(this.openProduct) { OpenProductLambda(this.openProduct) }
            ProductRecommendationItem(mod, item, openProductPush, addItemPush)
        } else {
            if (item is RecommendedLinkUi) {
                val loadWebviewPush = remember(this.loadWebview) { LoadWebviewLambda(this.loadWebview) }
                LinkRecommendationItem(mod, item, loadWebviewPush)
            } else {
                // Any other push type renders nothing.
                if (item is RecommendedPromoUi) {
                    PromoRecommendationItem(mod, item)
                }
            }
        }
    }
}
