/*
 * Shows a confirmation screen: a check-alert icon on the circle background from
 * BackgroundCircleScreen, with a large bold centred title above a smaller centred subtitle. Both
 * strings are drawn as given, in the design-system primary text colour.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun SuccessScreen(title: String, subtitle: String) {
    // The title and subtitle Column is passed as the trailing content lambda, so its placement
    // relative to the icon depends on BackgroundCircleScreen.
    BackgroundCircleScreen(
        iconId = R.drawable.ic_alert_check
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                title,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center
            )
            // spacedBy also counts the Spacer as a child, so the gap between title and subtitle is
            // XL (after the title) plus XL (the Spacer) plus XL (before the subtitle), three times
            // Spacing.XL in all.
            Spacer(modifier = Modifier.size(Spacing.XL))
            Text(
                subtitle,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center
            )
        }
    }
}
