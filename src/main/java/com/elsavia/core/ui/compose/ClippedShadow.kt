package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * An empty box that only casts the shadow of [shape] at [elevation]; the content drawn over it
 * keeps its own shape.
 */
@Composable
fun ClippedShadow(elevation: Dp, shape: Shape, modifier: Modifier = Modifier) {
    Box(modifier = modifier.shadow(elevation = elevation, shape = shape, clip = true))
}
