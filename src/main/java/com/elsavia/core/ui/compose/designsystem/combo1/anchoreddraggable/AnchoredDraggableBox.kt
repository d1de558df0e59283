/*
 * Builds a horizontally swipeable row in which a full-width foreground box slides left over a
 * stack of fixed-width items aligned at the right edge, revealing them. Both layers share one
 * AnchoredDraggableState, so a drag on either one moves the foreground, whose offset is read from
 * that state. The default state has two anchors, 0 and minus the items' total width, and the
 * foreground's measured height is copied into the items so they match it.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable

import androidx.compose.animation.core.spring
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The default state is sized to contentItemWidth times the item count; for example, three 80.dp
 * items give a 240.dp reveal distance.
 */
@Composable
fun AnchoredDraggableBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    firstContent: @Composable () -> Unit,
    contentList: List<@Composable () -> Unit>,
    contentItemWidth: Dp,
    state: AnchoredDraggableState<DragAnchors> =
        rememberAnchoredDraggableState(
            contentItemWidth * contentList.size,
        ),
) {
    // Starts at 0, so the items have zero height until the foreground is first measured and this
    // value triggers their recomposition.
    val heightPx = remember { mutableIntStateOf(0) }

    Box(modifier = modifier) {
        // Index 0 sits flush at the right edge, and each later item shifts one item width further
        // left.
        contentList.forEachIndexed { index, content ->
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = -contentItemWidth * index)
                    .width(contentItemWidth)
                    .height(with(LocalDensity.current) { heightPx.intValue.toDp() })
                    .anchoredDraggable(state, Orientation.Horizontal, enabled),
            ) {
                content()
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .onSizeChanged { heightPx.intValue = it.height }
                .offset {
                    // requireOffset needs the state to have anchors; the default state sets them
                    // as soon as it is created.
                    IntOffset(
                        x = state.requireOffset().roundToInt(),
                        y = 0,
                    )
                }
                .anchoredDraggable(state, Orientation.Horizontal, enabled),
        ) {
            firstContent()
        }
    }
}

@Composable
fun rememberAnchoredDraggableState(offsetSize: Dp): AnchoredDraggableState<DragAnchors> {
    val density = LocalDensity.current
    // remember has no keys, so later changes to offsetSize or density update neither the anchors
    // nor the velocity threshold.
    return remember {
        AnchoredDraggableState(
            // initial value
            initialValue = DragAnchors.Start,
            // Fraction of the distance past which settling goes to the next anchor.
            positionalThreshold = { distance: Float -> distance * .5f },
            // Velocity above which settling goes to the next anchor.
            velocityThreshold = { with(density) { offsetSize.toPx() } },
            // Settling animation
            snapAnimationSpec = spring(),
            // Decay animation
            decayAnimationSpec = splineBasedDecay(density),
        ).also {
            it.updateAnchors(
                DraggableAnchors {
                    DragAnchors.Start at 0f
                    // The target is negative, so settling at End moves the foreground left by
                    // offsetSize.
                    DragAnchors.End at -with(density) { offsetSize.toPx() }
                },
            )
        }
    }
}
