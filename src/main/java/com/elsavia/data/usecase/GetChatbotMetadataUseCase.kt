/*
 * Reads the current chatbot metadata value once; callers see no later changes.
 */
package com.elsavia.data.usecase

import com.elsavia.data.repo.chatbotRepo.ChatbotRepository

class GetChatbotMetadataUseCase(private val chatbotRepo: ChatbotRepository) {
    operator fun invoke() = chatbotRepo.chatbotMetadata.value
}
