/*
 * Shows a loading placeholder: a column of full-width rounded shimmer blocks, one per requested
 * item, with a themed preview using the default arguments.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing

@Composable
fun DevicesLoading(
    modifier: Modifier = Modifier,
    itemsCount: Int = 5,
    itemsHeight: Dp = 104.dp
) {
    // The caller's modifier applies only to this column, while each shimmer starts from a fresh
    // Modifier, so outer sizing never changes the row height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        // With the defaults, five 104.dp blocks are stacked; a zero or negative count draws an
        // empty column, since repeat then runs no iterations.
        repeat(itemsCount) {
            ShimmerView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemsHeight),
                radius = Radius.XL_2
            )
        }
    }
}


@Preview
@Composable
private fun DevicesLoadingPreview() {
    ElsaviaDSTheme {
        DevicesLoading()
    }
}
