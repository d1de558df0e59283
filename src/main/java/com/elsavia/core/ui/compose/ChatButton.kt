/*
 * Shows a round chat shortcut that calls onOpenChat on tap, and shows nothing when isEnabled is
 * false. Two remembered float states hold the x and y offset in pixels, starting at the
 * bottom-right corner. When isDraggable is true, the drag handler clamps and writes those states
 * and the offset modifier reads them back, so the button moves with each drag frame.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlin.math.roundToInt

@Composable
public fun ChatButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isDraggable: Boolean = false,
    onOpenChat: () -> Unit
) {
    if (isEnabled) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        val screenHeight = configuration.screenHeightDp.dp
        val density = LocalDensity.current
        val boxSize = 70.dp
        val boxSizePx = with(density) { boxSize.toPx() }
        val padding = Spacing.XL
        val paddingPx = with(density) { padding.toPx() }
        val screenWidthPx = with(density) { screenWidth.toPx() }
        // The usable height leaves out 68dp at the bottom, so both the start position and the
        // lower drag limit sit above that strip.
        val screenHeightPx = with(density) { (screenHeight - 68.dp).toPx() }
        // remember has no keys, so the start is computed only once. With a 720px width, a 140px
        // box and 40px padding, x starts at 540px, which is the right-hand drag limit.
        val offsetX = remember { mutableFloatStateOf(screenWidthPx - boxSizePx - paddingPx) }
        // Start y is inset by twice the padding, one padding above the lowest y a drag allows.
        val offsetY = remember { mutableFloatStateOf((screenHeightPx - boxSizePx - 2 * paddingPx)) }

        val dragModifier = if (isDraggable) {
            modifier.offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // Keep the button inside the screen bounds while dragging
                        offsetX.floatValue = (offsetX.floatValue + dragAmount.x).coerceIn(
                            paddingPx,
                            screenWidthPx - boxSizePx - paddingPx
                        )
                        // The y clamp mirrors the x clamp, using the usable height instead of the
                        // full screen height.
                        offsetY.floatValue = (offsetY.floatValue + dragAmount.y).coerceIn(
                            paddingPx,
                            screenHeightPx - boxSizePx - paddingPx
                        )
                    }
                }
        } else {
            // Without dragging, the stored offsets go unused and the caller's modifier alone
            // places the button.
            modifier
        }


        // The 70dp circular clip leaves a 3dp margin around the 64dp face, and the face's shadow
        // shows within it.
        Box(
            modifier = dragModifier
                .size(boxSize)
                .clip(CircleShape)
        ) {
            ClippedShadow(
                elevation = 3.dp,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp),
                shape = CircleShape
            )
            // Only this 64dp face takes clicks, not the outer ring around it.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(
                        color = MaterialTheme.dsColorsV2.white.copy(alpha = 0.9f),
                        shape = CircleShape
                    )
                .clickable { onOpenChat() }
            )

            // The chat title string serves as the icon's accessibility label.
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.picto_chat),
                contentDescription = stringResource(com.elsavia.data.R.string.chat_title)
            )
        }
    }
}
