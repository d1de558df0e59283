/*
 * A LocalDate with an availability flag and its appointment periods.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.LocalDate

data class AppointmentDay(
    val date: LocalDate,
    val isAvailable: Boolean,
    val periods: List<ChatbotAppointmentPeriod>
) {
}
