package com.elsavia.feature.frontservice.ui

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.feature.frontservice.modelui.mocks.mockAmTimeSlotsUi

@Preview("morning")
@Composable
private fun TimeSlotsCardPreview() {
    ElsaviaDSTheme {
        // Passing the last mock slot as selectedTimeSlot previews the morning card with a
        // selection already set.
        TimeSlotsCard(
            stringResource(R.string.chatbot_slot_title_morning),
            timeSlots = mockAmTimeSlotsUi,
            selectedTimeSlot = mockAmTimeSlotsUi.last(),
        )
    }
}
