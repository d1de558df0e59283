package com.elsavia.ui.store.details

import androidx.compose.foundation.lazy.LazyListState

// Animates the store offers list to the selected item.
private suspend fun scrollToItem(
    state: LazyListState,
    index: Int
) {
    // Suspends until the scroll animation ends, so it must run inside a coroutine.
    state.animateScrollToItem(index)
}
