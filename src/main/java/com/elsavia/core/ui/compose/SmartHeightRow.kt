package com.elsavia.core.ui.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Horizontally scrolling row whose items each take [carouselScrollCoefficient] of the row's width
 * (1 fills it, 0.9 lets the next item show) and all take the height of the tallest one.
 */
@Composable
fun SmartHeightRow(
    modifier: Modifier = Modifier,
    carouselScrollCoefficient: Float = 1f,
    content: @Composable () -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        val itemWidth = (constraints.maxWidth * carouselScrollCoefficient).toInt()
        Layout(
            content = content,
            modifier = Modifier.horizontalScroll(rememberScrollState())
        ) { measurables, _ ->
            val height = measurables.maxOfOrNull { it.maxIntrinsicHeight(itemWidth) } ?: 0
            val placeables = measurables.map { it.measure(Constraints.fixed(itemWidth, height)) }
            layout(placeables.sumOf { it.width }, height) {
                var x = 0
                placeables.forEach {
                    it.placeRelative(x, 0)
                    x += it.width
                }
            }
        }
    }
}
