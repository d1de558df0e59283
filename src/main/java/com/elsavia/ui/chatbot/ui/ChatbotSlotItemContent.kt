/*
 * Draws the time slot at a grid index, marks it as checked when it equals the selected slot, and
 * passes taps to onClickSelectedSlotTime.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentTimeSlot

class ChatbotSlotItemContent(
    private val items: List<ChatbotAppointmentTimeSlot>,
    private val selectedSlotTime: ChatbotAppointmentTimeSlot?,
    private val onClickSelectedSlotTime: (ChatbotAppointmentTimeSlot) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be within items, or this throws.
        val slot = items[index]
        // The == operator calls equals, and a null selection never matches.
        val isCheck = selectedSlotTime == slot

        TimeSlotBox(slot, isCheck, { onClickSelectedSlotTime(it) })
    }
}
