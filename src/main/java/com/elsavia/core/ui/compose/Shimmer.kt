/*
 * Draws animated placeholder blocks for loading states. ShimmerRow, ShimmerScrollableRow and
 * ShimmerColumn each lay out repeated ShimmerView blocks and pass their animDelay and animSpeed
 * through to them. ShimmerView paints one rounded block with a moving diagonal gradient. Each
 * ShimmerView builds its own infinite transition, so the blocks share no state.
 */
package com.elsavia.core.ui.compose

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlin.math.ceil

@Suppress("TooManyFunctions")
@Composable
fun ShimmerRow(
    itemCount: Int = 2,
    itemHeight: Dp = 180.dp,
    itemWidth: Dp? = null,
    animDelay: Int = 200,
    animSpeed: Int = 1700,
    horizontalPadding: Dp = Spacing.XL,
) {
    // The horizontal padding is outside the spacing, so the first and last items are inset from
    // the screen edges as well as spaced apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        repeat(itemCount) {
            ShimmerView(
                modifier = Modifier
                    .height(itemHeight)
                    .run { itemWidth?.let { width(it) } ?: fillMaxWidth() }
                    .weight(1f),
                animDelay = animDelay,
                animSpeed = animSpeed,
            )
        }
    }
}

@Suppress("TooManyFunctions")
@Composable
fun ShimmerScrollableRow(
    itemSizeInParent: Float = 0.7f,
    itemHeight: Dp = 180.dp,
    animDelay: Int = 200,
    animSpeed: Int = 1700,
    horizontalPadding: Dp = Spacing.XL,
    contentPadding: Dp = Spacing.XL,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(contentPadding),
    ) {
        // Enough items to fill the visible width
        repeat(ceil(1 / itemSizeInParent).toInt()) {
            item {
                ShimmerView(
                    Modifier
                        .fillParentMaxWidth(itemSizeInParent)
                        .height(itemHeight),
                    animDelay = animDelay,
                    animSpeed = animSpeed,
                )
            }
        }
    }
}

@Suppress("TooManyFunctions")
@Composable
fun ShimmerColumn(
    itemCount: Int = 2,
    itemHeight: Dp = 100.dp,
    animDelay: Int = 200,
    animSpeed: Int = 1700,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        // Unlike the rows, the column always uses Spacing.XL for both padding and gap.
        repeat(itemCount) {
            ShimmerView(
                modifier = Modifier
                    .height(itemHeight)
                    .fillMaxWidth(),
                animDelay = animDelay,
                animSpeed = animSpeed,
            )
        }
    }
}

@Suppress("TooManyFunctions")
@Composable
fun ShimmerView(
    modifier: Modifier = Modifier,
    animDelay: Int = 200,
    animSpeed: Int = 1700,
    radius: Dp = Spacing.MD,
    square: Boolean = false,
) {
    // The translucent edge colours around a white middle make a bright band that travels with the
    // gradient.
    val colors = listOf(
        MaterialTheme.dsColorsV2.deepBlue.deepBlue100.copy(alpha = 0.5f),
        MaterialTheme.dsColorsV2.white,
        MaterialTheme.dsColorsV2.deepBlue.deepBlue100.copy(alpha = 0.5f),
    )

    val transition = rememberInfiniteTransition("")
    // Each run waits animDelay ms, then moves the value from 0 to 1000 over animSpeed ms.
    // RepeatMode.Reverse then runs it back down, so the band sweeps forward and back instead of
    // jumping.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = animSpeed, delayMillis = animDelay),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "",
    )
    // Diagonal gradient whose end point moves back and forth
    val brush = Brush.linearGradient(
        colors,
        start = Offset.Zero,
        end = Offset(
            x = translateAnimation.value,
            y = translateAnimation.value,
        ),
    )

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(brush = brush)
            .then(if (!square) Modifier else Modifier.aspectRatio(1f)),
    ) {
        // matchParentSize sizes this child to the outer box after it is measured, so it never
        // changes the block's size.
        Box(Modifier.matchParentSize().graphicsLayer { alpha = 1f })
    }
}
