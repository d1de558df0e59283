package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.feature.frontservice.modelui.mocks.mockAmTimeSlotsUi

@Preview("morning")
@Composable
private fun TimeSlotsCardPreview() {
    ElsaviaAITheme {
        // Passing the last mock slot as selectedTimeSlotIds previews the morning card with a
        // selection already set.
        TimeSlotsCard(
            stringResource(R.string.chatbot_slot_title_morning),
            timeSlots = mockAmTimeSlotsUi,
            selectedTimeSlotIds = mockAmTimeSlotsUi.last(),
        )
    }
}
