/*
 * Renders the promotional category at a given index of a lazy list, but only when
 * viewModel.isOpCoComplete accepts it. Each tile is a 112 dp square clipped to rounded corners.
 * Edge tiles get Spacing.XL on their outer side while inner sides use Spacing.XS.
 */
package com.elsavia.ui.search.catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import elsavia.network.models.catalog.BLGPromotionalSearchCategory

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing

internal class IndexedOpCoItemContent(
    private val items: List<Any?>,
    private val viewModel: CatalogViewModel,
    private val opCoTileItems: List<Any?>,
    private val onOperationClick: (BLGPromotionalSearchCategory) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the element is null or not a BLGPromotionalSearchCategory, so items must hold
        // only those.
        val item = items[index] as BLGPromotionalSearchCategory
        // An item failing this check emits nothing for its slot, while its neighbours keep padding
        // based on their own indexes.
        if (viewModel.isOpCoComplete(item)) {
            // With three entries in opCoTileItems, index 0 gets XL start and XS end, index 2 gets
            // XS start and XL end, and a lone tile gets XL on both sides.
            OpItemView(
                modifier = Modifier
                    .padding(
                        start = if (index == 0) Spacing.XL else Spacing.XS,
                        end = if (index == opCoTileItems.lastIndex) Spacing.XL else Spacing.XS
                    )
                    .size(112.dp)
                    .clip(RoundedCornerShape(Radius.MD)),
                data = item,
                onClick = onOperationClick
            )
        }
    }
}
