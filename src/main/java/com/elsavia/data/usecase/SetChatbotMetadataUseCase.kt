/*
 * Stores the given chatbot metadata in the repository's observable holder, replacing the previous
 * value.
 */
package com.elsavia.data.usecase

import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository

class SetChatbotMetadataUseCase(private val chatbotRepo: ChatbotRepository) {
    operator fun invoke(chatbotMetadata: ChatbotMetadata) {
        chatbotRepo.chatbotMetadata.value = chatbotMetadata
    }
}
