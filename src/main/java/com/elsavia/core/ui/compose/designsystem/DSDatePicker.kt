/*
 * Shows a Material 3 date picker dialog styled with the design system's white container and orange
 * highlights. The caller supplies a starting date, which days may be chosen and callbacks for
 * confirm, dismiss and optional cancel. A single remembered picker state is shared between the
 * calendar and the confirm button, which reads the chosen day from it.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DSDatePicker(
    initialSelectedDateMillis: Long? = null,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    onDateSelected: (Long) -> Unit,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // The state is remembered, so a later change to initialSelectedDateMillis or selectableDates
    // does not reset the picker while the dialog stays composed.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis,
        selectableDates = selectableDates,
    )
    // Tapping outside the dialog or pressing back goes straight to onDismiss, never to onCancel.
    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                stringResource(R.string.confirm),
                color = MaterialTheme.dsColorsV2.textPrimary,
                modifier = Modifier.clickable {
                    // With no day picked (initialSelectedDateMillis null and no tap),
                    // onDateSelected is skipped, yet the dialog still closes on the next line.
                    state.selectedDateMillis?.let(onDateSelected)
                    // Called after onDateSelected, so the caller records the date before it hides
                    // the dialog.
                    onDismiss()
                }.padding(horizontal = Spacing.DP_16, vertical = Spacing.DP_4),
            )
        },
        dismissButton = {
            Text(
                stringResource(R.string.cancel),
                color = MaterialTheme.dsColorsV2.textPrimary,
                modifier = Modifier.clickable {
                    // When onCancel is null, Cancel behaves exactly like a dismissal.
                    if (onCancel != null) onCancel() else onDismiss()
                }.padding(horizontal = Spacing.DP_16, vertical = Spacing.DP_4),
            )
        },
        colors = DatePickerDefaults.colors(
            containerColor = MaterialTheme.dsColorsV2.white,
        )
    ) {
        // The mode toggle is hidden, so only the calendar grid is offered and typed date entry is
        // not available.
        DatePicker(
            state = state,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                containerColor = MaterialTheme.dsColorsV2.white,
                currentYearContentColor = MaterialTheme.dsColorsV2.orange.orange800,
                selectedYearContentColor = MaterialTheme.dsColorsV2.white,
                selectedYearContainerColor = MaterialTheme.dsColorsV2.orange.orange800,
                todayContentColor = MaterialTheme.dsColorsV2.orange.orange800,
                todayDateBorderColor = MaterialTheme.dsColorsV2.orange.orange800,
                selectedDayContentColor = MaterialTheme.dsColorsV2.white,
                selectedDayContainerColor = MaterialTheme.dsColorsV2.orange.orange800,
            ),
        )
    }
}
