/*
 * When imeBottom is positive and messages exist, animates to the slot after the last message,
 * offset by inputHeightPx.
 */
package com.elsavia.ui.chatbot

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToLatestAfterIme(
    imeBottom: Int,
    state: ChatbotUiState,
    keyboardListState: LazyListState,
    inputHeightPx: Int,
) {
    if (imeBottom > 0) {
        val lastIndex = state.chatbotMessages.lastIndex
        if (lastIndex >= 0) {
            // With three messages, lastIndex is 2 and the target is 3.
            val lastItemIndex = lastIndex + 1
            keyboardListState.animateScrollToItem(
                index = lastItemIndex,
                scrollOffset = inputHeightPx,
            )
        }
    }
}
