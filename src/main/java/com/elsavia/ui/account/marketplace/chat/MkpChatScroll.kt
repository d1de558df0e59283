/*
 * Suspends while it animates. For example, with three sorted messages it scrolls the list to item
 * index 4.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.compose.foundation.lazy.LazyListState
import com.elsavia.data.models.mkp.chat.MkpChatMessage

internal suspend fun scrollToLatest(state: LazyListState, sortedMessages: List<MkpChatMessage>) {
    state.animateScrollToItem(sortedMessages.size + 1)
}
