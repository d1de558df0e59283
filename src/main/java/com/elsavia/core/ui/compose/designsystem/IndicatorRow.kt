/*
 * Draws a dot indicator for a lazy list of recommendations and highlights the page that the list's
 * current scroll position shows. The current page is worked out from the list's LazyListState each
 * time the composable runs. Tapping a dot starts an animated scroll to that item in a coroutine
 * scope tied to the composition.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.data.models.product.reco.AnyPushRecommendations
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun IndicatorRow(
    state: LazyListState,
    items: List<AnyPushRecommendations>,
) {
    var currentIndex by remember {
        mutableIntStateOf(0)
    }
    // The first visible item counts as current while less than half of it is scrolled away
    val index = (
        state.layoutInfo.visibleItemsInfo.firstOrNull()
            ?.let { firstItem ->
                val idx =
                    if (abs(firstItem.offset) < firstItem.size / 2) {
                        // For example, with items 300 px wide, an offset of -120 keeps this item,
                        // because 120 < 150, while -200 moves to the next item.
                        firstItem.index
                    } else {
                        firstItem.index + 1
                    }
                idx
            }
            ?: 0
        ).coerceAtMost(items.size - 1)
    if (currentIndex != index) {
        currentIndex = index
    }

    // One item or none draws nothing. An empty list makes the coerced index -1, but that value is
    // never shown.
    if (items.size > 1) {
        val scope = rememberCoroutineScope()
        PagerIndicator(
            modifier = Modifier,
            itemCount = items.size,
            currentPage = index,
            space = 7.dp,
            currentPageIndicatorHeight = Spacing.DP_8,
            activeColor = MaterialTheme.dsColorsV2.orange.orange800,
            inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
            onClick = remember(scope, state) {
                { index ->
                    scope.launch {
                        // animateScrollToItem suspends until the animation ends, so it has to run
                        // inside a launched coroutine.
                        state.animateScrollToItem(index)
                    }
                }
            }
        )
    }
}
