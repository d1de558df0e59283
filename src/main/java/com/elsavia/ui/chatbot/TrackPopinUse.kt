/*
 * Records chatbot popin use through the view model.
 */
package com.elsavia.ui.chatbot

fun trackPopinUse(viewModel: ChatbotViewModel) {
    viewModel.trackPopinUseChatbot()
}
