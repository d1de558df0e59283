/*
 * Wraps the pager's animated scroll in a suspend function, so it must be called from a coroutine.
 */
package com.elsavia.ui.article.productsheet.insurance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun animateToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
