/*
 * Casts content to ChatbotAppointmentContent, which throws for any other type, saves it, then
 * requests appointment availability.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentContent
import com.elsavia.data.repo.chatbotRepo.ChatbotContent

fun saveAppointmentContent(viewModel: ChatbotViewModel, content: ChatbotContent) {
    viewModel.saveAppointmentContentData(content as ChatbotAppointmentContent)
    viewModel.getAvailabilityAppointment()
}
