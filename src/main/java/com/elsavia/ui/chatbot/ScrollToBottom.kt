/*
 * Animates the scroll to maxValue as read at call time, which is the content's bottom.
 */
package com.elsavia.ui.chatbot

import androidx.compose.foundation.ScrollState

suspend fun scrollToBottom(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.maxValue)
}
