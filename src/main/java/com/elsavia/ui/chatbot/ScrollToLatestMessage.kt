/*
 * Waits for the list to lay out items, then animates to index chatbotMessages.size, one past the
 * last message.
 */
package com.elsavia.ui.chatbot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

suspend fun scrollToLatestMessage(
    keyboardListState: LazyListState,
    state: ChatbotUiState,
) {
    // Suspends until the layout has items.
    snapshotFlow { keyboardListState.layoutInfo.totalItemsCount }
        .first { itemCount -> itemCount > 0 }

    keyboardListState.animateScrollToItem(state.chatbotMessages.size)
}
