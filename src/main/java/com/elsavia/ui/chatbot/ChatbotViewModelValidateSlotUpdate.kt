/*
 * Ends loading, stores the response's errors in the UI state, then posts each error through
 * chatbotMessageSlot.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.chatbotRepo.ChatbotBookAppointmentResponse
import kotlinx.coroutines.flow.update

internal fun ChatbotViewModel.applyValidateSlotResult(response: ChatbotBookAppointmentResponse) {
    _uiState.update {
        it.copy(
            isLoading = false,
            validateSlotErrors = response.errors
        )
    }
    // Runs after the state update; null errors post nothing.
    response.errors?.forEach(this::chatbotMessageSlot)
}
