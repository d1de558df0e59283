package com.elsavia.ui.chatbot

import androidx.fragment.app.FragmentActivity
import com.elsavia.data.repo.chatbotRepo.ChatbotContent
import com.elsavia.data.repo.chatbotRepo.ChatbotQuaviTroContent

/**
 * Returns a lambda, so tracking and the cast run only on invoke; it throws unless content is
 * ChatbotQuaviTroContent.
 */
fun openQuaviTroAction(
    viewModel: ChatbotViewModel,
    content: ChatbotContent,
    activity: FragmentActivity?,
): () -> Unit = {
    viewModel.trackQuaviTro()
    viewModel.openQuaviTro(
        (content as ChatbotQuaviTroContent).additionalData.quaviTroGroupId,
        activity,
        content.additionalData.aiSummary,
        false,
    )
}
