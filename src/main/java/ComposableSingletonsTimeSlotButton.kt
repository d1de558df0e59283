package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalTime

@Preview
@Composable
private fun TimeSlotButtonPreview1() {
    ElsaviaAITheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Uses the default selection flags; onTimeSlotSelected is a no-op because a preview only
        // renders.
        TimeSlotButton(
            time,
            onTimeSlotSelected = {}
        )
    }
}

@Preview
@Composable
private fun TimeSlotButtonPreview2() {
    ElsaviaAITheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Unselected state, set explicitly.
        TimeSlotButton(
            time,
            isSelected = false,
            onTimeSlotSelected = {}
        )
    }
}

@Preview
@Composable
private fun TimeSlotButtonPreview3() {
    ElsaviaAITheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Shows the button while another slot is selected.
        TimeSlotButton(
            time,
            isSelectedInOtherSlot = true,
            onTimeSlotSelected = {}
        )
    }
}
