/*
 * Holds a composable lambda, stored as an internal top-level value, that renders the store
 * picker's error state. It shows a bold, centred generic error title, a spacer, and then a centred
 * store-specific message. Because the lambda has no container of its own, the layout that invokes
 * it arranges these three children.
 */
package com.elsavia.core.ui.compose.store

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

internal val storePickerErrorContent = @Composable {
    Text(
        text = stringResource(R.string.generic_error),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.DISPLAY_SM,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = BLGFonts.workSans,
        textAlign = TextAlign.Center
    )
    // Sets width and height to the same value, so the gap works whether the parent stacks
    // vertically or horizontally.
    Spacer(Modifier.size(Spacing.SM))
    Text(
        text = stringResource(R.string.store_error_message),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_MD,
        textAlign = TextAlign.Center
    )
}
