/*
 * Saves the view model's chatbot state when the disposable effect is disposed.
 */
package com.elsavia.ui.chatbot

import androidx.compose.runtime.DisposableEffectResult

private class ChatbotStateDisposer(
    private val viewModel: ChatbotViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.saveChatbotState()
    }
}
