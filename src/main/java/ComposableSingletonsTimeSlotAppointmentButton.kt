package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalTime

@Preview
@Composable
private fun AppointmentButtonPreview1() {
    ElsaviaAITheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Relies on the default isSelected and isSelectedInOtherSlot values; 9:00 to 12:00 gives a
        // three-hour range.
        TimeSlotAppointmentButton(
            startTime = time,
            endTime = LocalTime(hour = 12, minute = 0),
            onDetailsClick = {}
        )
    }
}

@Preview
@Composable
private fun AppointmentButtonPreview2() {
    ElsaviaAITheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Same range, with isSelected forced to false for comparison.
        TimeSlotAppointmentButton(
            startTime = time,
            endTime = LocalTime(hour = 12, minute = 0),
            isSelected = false,
            onDetailsClick = {}
        )
    }
}

@Preview
@Composable
private fun AppointmentButtonPreview3() {
    ElsaviaAITheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Previews the state where another slot holds the selection.
        TimeSlotAppointmentButton(
            startTime = time,
            endTime = LocalTime(hour = 12, minute = 0),
            isSelectedInOtherSlot = true,
            onDetailsClick = {}
        )
    }
}
