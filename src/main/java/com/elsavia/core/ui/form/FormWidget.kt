/*
 * Small Compose form helpers: an optional error caption shown under a field, and a footer row
 * pairing an underlined, tappable moderation-policy link with a character counter. Both take their
 * colours and sizes from the design system theme. The caller owns all state and passes in the
 * error flag, the current and maximum lengths, and the click handler.
 */
package com.elsavia.core.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ErrorText(
    isError: Boolean = true,
    errorText: String
) {
    // When isError is false nothing is emitted, not even the spacer, so the field gains no extra
    // height.
    if (isError) {
        Spacer(Modifier.height(Spacing.XS))
        Text(
            text = errorText,
            color = MaterialTheme.dsColorsV2.error.error500,
            fontSize = FontSize.SMALL_2
        )
    }
}

@Composable
fun ModerationPolicyText(
    length: Int,
    maxLength: Int,
    onClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f lets the link fill the remaining width and wrap, which keeps the counter at
        // the row's end; only this text reacts to taps.
        Text(
            text = stringResource(id = R.string.form_moderation_policy),
            modifier = Modifier
                .weight(1f)
                .clickable { onClick() },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            textDecoration = TextDecoration.Underline
        )
        Spacer(Modifier.width(Spacing.XL))
        Text(
            text = stringResource(id = R.string.form_moderation_max_length, length, maxLength),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
        )
    }
}
