/*
 * Draws a horizontal rule across the available width, inset by padding, with a 2 dp thickness and
 * a resource color by default.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.data.R

/**
 * Padding comes before fillMaxWidth, so the inset shrinks the line itself: in a 360 dp parent, the
 * default line is 328 dp wide. Height and thickness share one value, so the line fills its box.
 */
@Composable
fun ScreenDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.divider),
    height: Dp = 2.dp,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 0.dp
) = HorizontalDivider(
    modifier = modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .fillMaxWidth()
        .height(height),
    thickness = height,
    color = color
)
