package com.elsavia.ui.store.infos

import androidx.compose.foundation.lazy.LazyListState

/**
 * Smoothly scrolls the team member list to the item at [index].
 */
suspend fun scrollToTeamMember(
    state: LazyListState,
    index: Int
) {
    // This suspends until the scroll animation ends, so call it from a coroutine.
    state.animateScrollToItem(index)
}
