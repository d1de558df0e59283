/*
 * Renders TimeSlotAppointmentButton in three Compose previews, each wrapped in ElsaviaDSTheme with
 * a fixed 9:00 to 12:00 LocalTime range and an empty click handler. The previews differ only in
 * whether isSelected is passed. None of them holds state, so each renders on its own without
 * depending on the others.
 */
package com.elsavia.feature.frontservice.ui

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalTime

@Preview
@Composable
private fun AppointmentButtonPreview1() {
    ElsaviaDSTheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Relies on the default isSelected value; 9:00 to 12:00 gives a three-hour range.
        TimeSlotAppointmentButton(
            starTime = time,
            endTime = LocalTime(hour = 12, minute = 0),
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun AppointmentButtonPreview2() {
    ElsaviaDSTheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Same range, with isSelected forced to false for comparison.
        TimeSlotAppointmentButton(
            starTime = time,
            endTime = LocalTime(hour = 12, minute = 0),
            isSelected = false,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun AppointmentButtonPreview3() {
    ElsaviaDSTheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Passes the same arguments as AppointmentButtonPreview1, so it shows the default
        // selection state again.
        TimeSlotAppointmentButton(
            starTime = time,
            endTime = LocalTime(hour = 12, minute = 0),
            onClick = {}
        )
    }
}
