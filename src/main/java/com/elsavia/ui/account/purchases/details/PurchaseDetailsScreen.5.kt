package com.elsavia.ui.account.purchases.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// A row with a prefix icon, a label and a suffix icon that runs onClick when tapped.
@Composable
private fun ButtonRowItem(
    @DrawableRes prefixIconId: Int,
    @StringRes textId: Int,
    @DrawableRes suffixIconId: Int,
    onClick: () -> Unit,
) {
    // Background comes before clickable and padding comes after it, so the whole padded, rounded
    // area responds to taps, not just the content.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .clickable { onClick() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint replaces the drawable's own colours, so any prefix icon shows in deep blue.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = prefixIconId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue500),
        )
        // Weight 1f gives the label all the width left after both icons, which keeps the suffix
        // icon at the end edge even when the label is short or long.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = textId),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
        )
        // Tinted with the label colour so the suffix matches the text.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = suffixIconId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textPrimary),
        )
    }
}
