/*
 * Draws a design-system checkbox as a clickable row that holds a 20dp checked or unchecked picture
 * and an optional label. Three overloads share one implementation. The String form and the
 * label-less form convert their input and pass it to the AnnotatedString form, which alone lays
 * out and colors content. No state is held here: the caller owns isChecked and must update it from
 * onCheckedChange for the picture to change.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun DSCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    text: AnnotatedString? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    textPadding: Dp = Spacing.DP_8,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.DP_8))
            .clickable { if (enabled) { onCheckedChange(!isChecked) } }
            .padding(Spacing.DP_4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(
                if (isChecked) R.drawable.picto_checkbox_checked else R.drawable.picto_checkbox_unchecked
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )

        // A null or empty label draws nothing, so the box sits alone and textPadding is never
        // applied.
        if (text?.isNotEmpty() == true) {
            // Error takes priority over enabled, so a checkbox that is both disabled and in error
            // still shows error500 rather than textSecondary.
            val textColor = when {
                isError  -> MaterialTheme.dsColorsV2.error.error500
                enabled  -> MaterialTheme.dsColorsV2.textPrimary
                else     -> MaterialTheme.dsColorsV2.textSecondary
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = textPadding),
                color = textColor,
                fontSize = FontSize.TEXT_SM,
            )
        }
    }
}

@Composable
fun DSCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    text: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    textPadding: Dp = Spacing.DP_8,
    onCheckedChange: (Boolean) -> Unit
) {
    DSCheckBox(
        modifier = modifier,
        isChecked = isChecked,
        text = text?.let { AnnotatedString(it) },
        isError = isError,
        enabled = enabled,
        textPadding = textPadding,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun DSCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    textPadding: Dp = Spacing.DP_8,
    onCheckedChange: (Boolean) -> Unit
) {
    DSCheckBox(
        modifier = modifier,
        isChecked = isChecked,
        text = "",
        isError = isError,
        enabled = enabled,
        textPadding = textPadding,
        onCheckedChange = onCheckedChange
    )
}
