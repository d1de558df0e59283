/*
 * Starts a coroutine that moves the pager without animation to the recommended plan's index and
 * returns at once, without waiting for the scroll.
 */
package com.elsavia.ui.article.productsheet.insurance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun launchScrollToRecommended(coroutineScope: CoroutineScope, pagerState: PagerState, state: InsuranceUiState) {
    coroutineScope.launch {
        pagerState.scrollToPage(state.recommendedIndex)
    }
}
