/*
 * Renders a bundle's components as a horizontally scrolling row of fixed-width bordered product
 * cards, with a plus separator between each pair. The click and price-type dialog callbacks go
 * unchanged to every card. One durability flag is computed for the whole row before any items are
 * laid out.
 */
package com.elsavia.ui.article.productsheet.home.sections.subsections

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.elsavia.core.ui.compose.designsystem.combo1.product.card.SimpleProductCardItem
import com.elsavia.ui.article.productsheet.home.sections.composables.SeparatorBundlePlus
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
internal fun BundleContentList(
    bundleComponents: List<Product>,
    onProductClick: (ProductBase) -> Unit,
    onShowPriceTypeDialog: () -> Unit
) {
    // Computed once over all components so every card gets the same flag: if only the second of
    // three products has a durability, all three receive includeDurabilityIndex = true.
    val hasDurability = bundleComponents.any { it.media.durability != null }
    // The negative spacing of -20 dp makes neighbouring items overlap by 20 dp, so each separator
    // sits partly over the cards beside it; its zIndex(1f) draws it above them.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy((-20).dp)
    ) {
        // Items are interleaved, so n components give n cards and n - 1 separators, 2n - 1 items
        // in all; an empty list gives an empty row.
        bundleComponents.forEachIndexed { index, product ->
            item {
                SimpleProductCardItem(
                    modifier = Modifier
                        .width(180.dp)
                        .border(
                            width = Stroke.SMALL,
                            color = MaterialTheme.dsColorsV2.blue.blue300,
                            shape = RoundedCornerShape(Radius.MD)
                        ),
                    product = product,
                    energeticArrow = product.media.energeticArrow,
                    includeDurabilityIndex = hasDurability,
                    durabilityIndex = product.media.durability?.image,
                    onProductClick = onProductClick,
                    onShowPriceTypeDialog = onShowPriceTypeDialog
                )
            }
            // Leaves out the separator after the last card, so three products give card, plus,
            // card, plus, card.
            if (index != bundleComponents.lastIndex) {
                item {
                    SeparatorBundlePlus(
                        modifier = Modifier
                            .padding(top = Spacing.XL_7)
                            .zIndex(1f)
                    )
                }
            }
        }
    }
}
