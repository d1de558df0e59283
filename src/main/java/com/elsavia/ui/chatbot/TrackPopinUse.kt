package com.elsavia.ui.chatbot

private fun trackPopinUse(viewModel: ChatbotViewModel) {
    viewModel.trackPopinUseChatbot()
}
