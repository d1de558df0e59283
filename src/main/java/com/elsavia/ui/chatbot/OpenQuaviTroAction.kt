package com.elsavia.ui.chatbot

import androidx.fragment.app.FragmentActivity
import com.elsavia.data.repo.chatbotRepo.ChatbotContent
import com.elsavia.data.repo.chatbotRepo.ChatbotQuaviTroContent

/**
 * Returns a lambda, so tracking and the casts run only on invoke; they throw unless content is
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
        (content as ChatbotQuaviTroContent).additionalData.aiSummary,
        false,
    )
}
