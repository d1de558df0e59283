/*
 * Draws the heading row shown above search suggestions: one semibold, extra-large label read from
 * a string resource and colored deep blue 800 from the design-system palette.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.searchsuggestion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

@androidx.compose.runtime.Composable
public fun SuggestionHeader(modifier: androidx.compose.ui.Modifier): kotlin.Unit {
    // The caller's modifier is applied to this full-width row, so the caller controls its outer
    // size and padding, while the label gets a fresh Modifier.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.search_header_suggested),
            modifier = Modifier,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_XL,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
