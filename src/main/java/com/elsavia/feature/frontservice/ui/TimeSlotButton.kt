/*
 * Draws one time slot as a Material 3 button, showing the time in a shared format and changing
 * colors, border and font weight with the enabled and selected flags. The caller keeps the
 * selection state and passes it in; the button only reports clicks through onClick. Three previews
 * show the default, disabled and selected looks.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.utils.DateFormats

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format

/**
 * When enabled is false, Button uses the disabled colors, a white container with disabled text,
 * whatever isSelected says; only the font weight still follows isSelected.
 */
@Composable
fun TimeSlotButton(
    time: LocalTime,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(Radius.XS),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isSelected) MaterialTheme.dsColorsV2.backgroundTertiary else MaterialTheme.dsColorsV2.white,
            contentColor = if (isSelected) MaterialTheme.dsColorsV2.textSecondary else MaterialTheme.dsColorsV2.textPrimary,
            disabledContainerColor = MaterialTheme.dsColorsV2.white,
            disabledContentColor = MaterialTheme.dsColorsV2.textDisabled,
        ),
        border = when {
            // The first matching branch wins, so a disabled slot gets the light purple border even
            // when isSelected is true.
            !enabled -> BorderStroke(1.dp, MaterialTheme.dsColorsV2.purple.purple200)
            // A selected, enabled slot has no border and is set apart by the tertiary background
            // alone.
            isSelected -> null
            else -> BorderStroke(1.dp, MaterialTheme.dsColorsV2.black)
        },
        contentPadding = PaddingValues(horizontal = Spacing.LG, vertical = Spacing.MD),
    ) {
        // The line height uses the XL size while the font uses SM, which leaves extra room above
        // and below the label.
        Text(
            text = time.format(DateFormats.LOCAL_TIME_DEFAULT),
            fontSize = FontSize.TEXT_SM,
            fontWeight = if (isSelected) FontWeight.W700 else FontWeight.W400,
            lineHeight = FontSize.TEXT_XL,
        )
    }
}

/**
 * Each preview fixes the time at 12:45 and changes at most one flag, so the three looks can be
 * compared side by side.
 */
@Preview
@Composable
private fun TimeSlotButtonPreview() {
    ElsaviaDSTheme {
        TimeSlotButton(
            time = LocalTime(12, 45),
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun TimeSlotButtonDisabledPreview() {
    ElsaviaDSTheme {
        TimeSlotButton(
            time = LocalTime(12, 45),
            enabled = false,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun TimeSlotButtonSelectedPreview() {
    ElsaviaDSTheme {
        TimeSlotButton(
            time = LocalTime(12, 45),
            isSelected = true,
            onClick = {},
        )
    }
}
