package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.feature.frontservice.modelui.mocks.mockAmTimeSlotsUi

@Preview
@Composable
private fun AppointmentTimeSlotsCardPreview() {
    ElsaviaAITheme {
        // The last mock slot is passed as selectedTimeSlotIds, so the card is previewed with a
        // selection set.
        TimeSlotsCard(
            stringResource(R.string.chatbot_slot_title_morning),
            timeSlots = mockAmTimeSlotsUi,
            selectedTimeSlotIds = mockAmTimeSlotsUi.last(),
        )
    }
}
