/*
 * Renders the promotional category at a given index as a full-width banner with a 3.58
 * width-to-height ratio, a Spacing.XL horizontal inset and rounded corners. Unlike the indexed
 * tile variant it has no completeness check and no position-based padding, so every index yields a
 * banner.
 */
package com.elsavia.ui.search.catalog

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import elsavia.network.models.catalog.BLGPromotionalSearchCategory

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing

internal class OpCoItemContent(
    private val items: List<Any?>,
    private val onOperationClick: (BLGPromotionalSearchCategory) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws when the element is null or not a BLGPromotionalSearchCategory.
        val item = items[index] as BLGPromotionalSearchCategory
        // Because aspectRatio comes before padding, height follows the full width, e.g. 358 dp
        // wide gives 100 dp tall, and the padding then narrows only the drawn area.
        OpItemView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.58f)
                .padding(horizontal = Spacing.XL)
                .clip(RoundedCornerShape(Radius.MD)),
            data = item,
            onClick = onOperationClick
        )
    }
}
