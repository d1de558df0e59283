package com.elsavia.ui.account.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CircularLoaderSize
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Draws one account row: an icon, a title, and either a loading indicator or a chevron.
@Composable
private fun AccountEntry(
    iconRes: Int,
    title: String,
    isLoading: Boolean = false,
    tintColorFilter: ColorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
    action: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Taps while loading are dropped here rather than by disabling clickable, so the
                // row keeps its ripple and layout, and a repeated tap cannot start the action
                // twice.
                if (!isLoading) action()
            }
            .padding(Spacing.XL), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative; the title text beside it carries the row's meaning.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(Spacing.XL_3),
                colorFilter = tintColorFilter
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.SMALL_3
            )
            // The weighted spacer takes all leftover width, pushing the loader or chevron to the
            // row's end whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            // The loader takes the chevron's place, signalling that the row cannot be acted on
            // until loading ends.
            if (isLoading) {
                CircularLoader(size = CircularLoaderSize.SMALL, color = MaterialTheme.dsColorsV2.gray.gray400)
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }
        }
    }
}
