/*
 * Draws a scrolling row of page dots where the current page is a wider pill. When there are more
 * pages than maxVisibleIndicators, only a sliding window of dots around that page keeps its size.
 * Each item's size, width, height and colour are recomputed from currentPage and animated toward
 * those targets, so a page change moves the window and resizes the dots smoothly. A LaunchedEffect
 * keeps the window scrolled into view, and indexIconPairs swaps chosen dots for tinted images.
 */
package com.elsavia.core.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * indexIconPairs maps a page index (first) to a drawable resource id (second). When onClick is
 * set, it receives the tapped index.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    currentPage: Int,
    itemCount: Int,
    indexIconPairs: List<Pair<Int, Int>>? = null,
    maxVisibleIndicators: Int = 5,
    currentPageIndicatorHeight: Dp = Spacing.MD,
    currentPageIndicatorWidth: Dp = Spacing.XL_3,
    indicatorSize: Dp = 16.dp,
    borderIndicatorSize: Dp = 6.dp,
    indicatorShape: Shape = CircleShape,
    space: Dp = Spacing.MD,
    activeColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    inactiveColor: Color = Color.LightGray,
    onClick: ((Int) -> Unit)? = null,
) {
    val listState = rememberLazyListState()
    // Window of visible indicators centred on the current page, shifted right near the start
    val halfIndicators = maxVisibleIndicators / 2
    // offset is how far the window would run past index 0, and adding it to lastIndex keeps the
    // window full. With maxVisibleIndicators 5 and currentPage 0, offset is 2 and the window is
    // 0..4.
    val offset = maxOf(0, halfIndicators - currentPage)
    // Clamping to itemCount - 1 before deriving firstIndex pulls the window left at the end. With
    // 10 items, currentPage 9 gives 5..9 and currentPage 5 gives 3..7. An even count drops one
    // slot after the current page, so a count of 4 at page 5 gives 3..6.
    val lastIndex =
        minOf(itemCount - 1, currentPage + halfIndicators - if (maxVisibleIndicators % 2  == 0) 1 else 0) + offset
    // This can go negative when itemCount is below maxVisibleIndicators, which is harmless because
    // no index is negative.
    val firstIndex = lastIndex - (maxVisibleIndicators - 1)

    // Runs only when currentPage changes. It scrolls so the item half a window before the current
    // one leads the row, clamped at 0.
    LaunchedEffect(currentPage) {
        listState.animateScrollToItem(maxOf(currentPage - halfIndicators, 0))
    }

    LazyRow(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.DP_4)
                .height(currentPageIndicatorHeight),
        state = listState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(itemCount) { index ->
            val isCurrentPage = index == currentPage
            // If several pairs share an index, the earliest one wins.
            val indexIconPair = indexIconPairs?.firstOrNull { it.first == index }
            val inRange = index in firstIndex..lastIndex
            // Edge indicators of a truncated window are shrunk, those outside it are hidden
            val size =
                when {
                    itemCount <= maxVisibleIndicators -> if (!isCurrentPage) indicatorSize else currentPageIndicatorWidth
                    isCurrentPage -> currentPageIndicatorWidth
                    // The index > 0 check here and the index < itemCount - 1 check below keep the
                    // real first and last pages full size. An edge dot shrinks only when more
                    // pages lie beyond it.
                    index == firstIndex && index > 0 -> borderIndicatorSize
                    index in firstIndex..lastIndex -> {
                        if (index == lastIndex && index < itemCount - 1) {
                            borderIndicatorSize
                        } else {
                            indicatorSize
                        }
                    }
                    else -> 0.dp
                }
            // This target is used only by icon items. The current page takes the pill width,
            // out-of-window items collapse to 0, and the rest get twice indicatorSize.
            val animatedSizes =
                when {
                    isCurrentPage -> currentPageIndicatorWidth
                    !inRange -> 0.dp
                    else -> indicatorSize * 2f
                }

            val widths =
                when {
                    isCurrentPage -> currentPageIndicatorWidth
                    else -> size
                }
            // The current page is currentPageIndicatorWidth wide but only indicatorSize tall.
            // Other dots are square.
            val heights =
                when {
                    isCurrentPage -> indicatorSize
                    else -> size
                }

            val colors =
                when {
                    isCurrentPage -> activeColor
                    else -> inactiveColor
                }

            // The width and icon size springs use damping 0.5, so they overshoot slightly. Height
            // and colour use the default spec.
            val animateSize =
                animateFloatAsState(
                    targetValue = animatedSizes.value,
                    spring(dampingRatio = 0.5f, stiffness = 200f),
                    label = "Animated width n°$index",
                )
            val animateWidth =
                animateFloatAsState(
                    targetValue = widths.value,
                    spring(dampingRatio = 0.5f, stiffness = 200f),
                    label = "Animated width n°$index",
                )
            val animateHeight = animateFloatAsState(targetValue = heights.value, label = "Animated height n°$index")
            val animateColor = animateColorAsState(targetValue = colors, label = "Animated color n°$index")

            // Both item kinds share this modifier. Items take touches only when onClick is
            // non-null.
            val itemModifier =
                Modifier
                    .height(animateHeight.value.dp)
                    .width(animateWidth.value.dp)
                    .let { mod ->
                        if (onClick != null) {
                            mod.clickable {
                                onClick.invoke(index)
                            }
                        } else {
                            mod
                        }
                    }
            if (indexIconPair != null) {
                // size comes before itemModifier, so its fixed size sets the constraints that the
                // later height and width must fit inside.
                Image(
                    painter = painterResource(indexIconPair.second),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(animateSize.value.dp)
                            .then(itemModifier),
                    colorFilter =
                        ColorFilter.tint(
                            animateColor.value,
                        ),
                )
            } else {
                // The current page is drawn with a 4.dp rounded rectangle instead of
                // indicatorShape.
                Box(
                    modifier =
                        itemModifier
                            .background(
                                color = animateColor.value,
                                shape = if (isCurrentPage) RoundedCornerShape(4.dp) else indicatorShape,
                            ),
                )
            }

            // Gaps follow only in-window items and never the last page, so hidden zero-size items
            // add no spacing.
            if (inRange && index < itemCount - 1) {
                Spacer(Modifier.size(space))
            }
        }
    }
}
