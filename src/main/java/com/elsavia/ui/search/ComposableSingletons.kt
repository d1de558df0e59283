/*
 * Supplies reusable composable lambdas for a lazy product list: a loading placeholder row holding
 * two product card skeletons, and a fixed-height spacer that pads the end of the list. Because
 * both lambdas are vals of an object, each is created once and the same instance is passed to
 * every list item that uses it.
 */
package com.elsavia.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductCardItemSkeleton

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing

/**
 * Composable lambdas shared by the product search screen.
 */
internal object ComposableSingletons {
    /**
     * Row of two product card skeletons, shown while products are loading.
     */
    internal val skeletonRow: @Composable LazyItemScope.(Int) -> Unit = {
        Row(Modifier.fillMaxWidth()
            .padding(horizontal = Spacing.XL)
            .padding(bottom = Spacing.MD), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each skeleton has weight 0.5, so the two cards split equally whatever row width is
            // left after the horizontal padding and the middle spacer are taken out.
            ProductCardItemSkeleton(
                modifier =
                    Modifier
                        .weight(0.5f)
                        .clip(RoundedCornerShape(Radius.MD)),
            )
            // This fixed gap is measured first, and only the remaining width is shared between the
            // weighted cards.
            Spacer(Modifier.size(Spacing.MD))
            // This card uses the same weight and corner clip as the first, so the two cards have
            // the same size and shape.
            ProductCardItemSkeleton(
                modifier =
                    Modifier
                        .weight(0.5f)
                        .clip(RoundedCornerShape(Radius.MD)),
            )
        }
    }

    /**
     * Spacer item at the end of the list.
     */
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Spacing.XL_8))
    }
}
