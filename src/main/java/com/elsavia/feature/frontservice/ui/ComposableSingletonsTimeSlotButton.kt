/*
 * Shows TimeSlotButton in three themed Compose previews, each at a fixed 9:00 LocalTime with an
 * empty click handler. Only the second preview passes isSelected. The other two fall back to the
 * button's default, and no preview shares state with another.
 */
package com.elsavia.feature.frontservice.ui

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalTime

@Preview
@Composable
private fun TimeSlotButtonPreview1() {
    ElsaviaDSTheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Uses the default selection flag; onClick is a no-op because a preview only renders.
        TimeSlotButton(
            time,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun TimeSlotButtonPreview2() {
    ElsaviaDSTheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Unselected state, set explicitly.
        TimeSlotButton(
            time,
            isSelected = false,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun TimeSlotButtonPreview3() {
    ElsaviaDSTheme {
        val time = LocalTime(hour = 9, minute = 0)
        // Makes the same call as TimeSlotButtonPreview1, so it renders the default-selection
        // button once more.
        TimeSlotButton(
            time,
            onClick = {}
        )
    }
}
