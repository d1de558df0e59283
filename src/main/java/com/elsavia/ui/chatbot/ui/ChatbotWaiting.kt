/*
 * Shows a chatbot "waiting" indicator. On first composition, ChatbotWaiting slides a start-aligned
 * box in from the side, and that box holds ThreeBouncingBalls. The balls share one infinite
 * transition, and each ball's vertical offset is a sine of its own looping angle.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlin.math.sin

@Composable
fun ColumnScope.ChatbotWaiting() {
    // Starts false and is flipped in the effect after first composition, so AnimatedVisibility
    // sees a false-to-true change and plays the enter slide; starting at true would show the box
    // with no slide.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally()
    ) {
        // Width is clamped between 20 and 200 dp and aligned to the column's start, whatever the
        // parent's horizontal alignment.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .align(Alignment.Start)
                .widthIn(20.dp, 200.dp)
                .padding(horizontal = Spacing.XL, vertical = Spacing.MD)
        ) {
            // The 24 dp height fits the bounce exactly: an 8 dp ball centred at 12 dp, offset by
            // up to ±8 dp, spans 0 to 24 dp.
            ThreeBouncingBalls(Modifier.width(40.dp).height(24.dp))
        }
    }
}

@Composable
fun ThreeBouncingBalls(
    modifier: Modifier = Modifier,
) {
    // The list size sets the ball count, three here, and the middle ball takes its color from the
    // theme.
    val colors = listOf(Color(0xFFAA62EA), MaterialTheme.dsColorsV2.orange.orange800, Color(0xFFAA62EA))
    // One transition drives every ball's angle, so all balls run on the same 1000 ms linear clock.
    val infinite = rememberInfiniteTransition(label = "bounce")
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Angles run 0 to 360 and restart, and y stays within -8 to 8 dp. Example: for i = 1 at
        // angle 50, sin(90°) = 1 gives y = -8 dp, the highest point.
        colors.forEachIndexed { i, color ->
            val angle = infinite.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
                label = "angle-$i"
            )
            // Each ball is phase-shifted by 40 degrees so they bounce one after another
            val y = ((sin(Math.toRadians(angle.value + i * 40.0)) * -8).toFloat()).dp
            // Offset moves only the drawing, so the Row keeps equal spacing while the balls
            // bounce.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .offset(y = y)
                    .background(color, CircleShape)
            )
        }
    }
}
