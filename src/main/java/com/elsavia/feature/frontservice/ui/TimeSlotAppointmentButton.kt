/*
 * Renders one appointment time slot as an outlined Material 3 button whose label shows the slot's
 * start and end times. The isSelected and enabled flags pick the container and text colours, the
 * outline and the font weight. Clicks are passed straight to the caller's onClick, so the caller
 * owns the selection state and passes it back in. Three light/dark previews show the default,
 * disabled and selected looks for an 08:00–10:00 slot.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.utils.DateFormats

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format

/**
 * Both times are formatted with DateFormats.LOCAL_HOUR_DEFAULT and become the two arguments of one
 * string resource, so the resource text sets how the range reads. Material's Button only calls
 * onClick while enabled is true.
 */
@Composable
fun TimeSlotAppointmentButton(
    starTime: LocalTime,
    endTime: LocalTime,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    // These colours apply only to an enabled button, because a disabled Button draws with the
    // disabled colours set below.
    val containerBtnColor = if (isSelected)
        MaterialTheme.dsColorsV2.backgroundTertiary
    else
        MaterialTheme.dsColorsV2.white

    val contentBtnColor = if (isSelected)
        MaterialTheme.dsColorsV2.textSecondary
    else
        MaterialTheme.dsColorsV2.textPrimary

    // With enabled false the disabled pair wins over isSelected. For example, a disabled, selected
    // slot gets a white container and textDisabled text.
    val btnColors = ButtonDefaults.buttonColors(
        containerColor = containerBtnColor,
        contentColor = contentBtnColor,
        disabledContainerColor = MaterialTheme.dsColorsV2.white,
        disabledContentColor = MaterialTheme.dsColorsV2.textDisabled,
    )

    val padding = PaddingValues(horizontal = Spacing.LG, vertical = Spacing.MD)

    // Disabled slots get a purple outline, unselected ones a black outline, the selected one none
    val border = when {
        // The enabled check comes first, so a slot that is both disabled and selected still gets
        // the purple outline rather than none.
        !enabled -> BorderStroke(Stroke.SMALL, MaterialTheme.dsColorsV2.purple.purple200)
        !isSelected -> BorderStroke(Stroke.SMALL, MaterialTheme.dsColorsV2.black)
        else -> null
    }

    // The label's font weight follows isSelected alone, so a disabled but selected slot is still
    // drawn bold (W700).
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(Radius.XS),
        colors = btnColors,
        border = border,
        contentPadding = padding,
        content = {
            Text(
                text = stringResource(
                    R.string.purchase_details_ask_new_appointment_day_of_slot,
                    starTime.format(DateFormats.LOCAL_HOUR_DEFAULT),
                    endTime.format(DateFormats.LOCAL_HOUR_DEFAULT),
                ),
                fontSize = FontSize.TEXT_SM,
                fontWeight = if (isSelected) FontWeight.W700 else FontWeight.W400,
                lineHeight = FontSize.TEXT_XL
            )
        },
    )
}

/**
 * Shows the default state, enabled and unselected, stretched to full width.
 */
@Composable
@PreviewLightDark
private fun TimeSlotButtonPreview() {
    ElsaviaDSTheme {
        TimeSlotAppointmentButton(
            starTime = LocalTime.parse("08:00:00"),
            endTime = LocalTime.parse("10:00:00"),
            onClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows a disabled slot, which has a purple outline on white.
 */
@Composable
@PreviewLightDark
private fun TimeSlotButtonDisabledPreview() {
    ElsaviaDSTheme {
        TimeSlotAppointmentButton(
            starTime = LocalTime.parse("08:00:00"),
            endTime = LocalTime.parse("10:00:00"),
            enabled = false,
            onClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows the selected slot, which has no outline, a tertiary background and bold text.
 */
@Composable
@PreviewLightDark
private fun TimeSlotButtonSelectedPreview() {
    ElsaviaDSTheme {
        TimeSlotAppointmentButton(
            starTime = LocalTime.parse("08:00:00"),
            endTime = LocalTime.parse("10:00:00"),
            isSelected = true,
            onClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
