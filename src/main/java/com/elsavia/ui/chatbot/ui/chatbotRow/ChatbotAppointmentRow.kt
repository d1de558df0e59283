/*
 * Renders the appointment proposal as a full-width row aligned to the end edge and routes both of
 * its user actions back into the view model. A null day list is passed through unchanged to
 * ChatbotAppointment.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.elsavia.data.repo.chatbotRepo.AppointmentDay
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentContent
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotAppointment

@Composable
fun ChatbotAppointmentRow(
    viewModel: ChatbotViewModel,
    content: ChatbotAppointmentContent,
    appointmentDay: List<AppointmentDay>?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        ChatbotAppointment(
            slot = appointmentDay,
            onProposalClick = { slot ->
                viewModel.trackAppointment()
                viewModel.validateSlot(slot)
            },
            onClickSelectSlot = {
                viewModel.showDSBottomSheetSlot(true)
            }
        )
    }
}
