/*
 * Replaces the UI state's appointment days wholesale with the given list, so an empty list leaves
 * none.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.chatbotRepo.AppointmentDay
import kotlinx.coroutines.flow.update

internal fun ChatbotViewModel.updateAvailabilityAppointments(result: List<AppointmentDay>) {
    _uiState.update { it.copy(appointmentDay = result) }
}
