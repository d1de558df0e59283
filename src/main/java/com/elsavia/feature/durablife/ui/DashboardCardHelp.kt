/*
 * Builds a help card for the Durablife dashboard: a card holding a centred title, whose content is
 * one tertiary button that calls the caller's onHelpClick. The card keeps no state, so the caller
 * decides what a tap does. A preview shows the card inside the design-system theme.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonTertiary

import fr.elsavia.designsystem.size.Spacing

/**
 * Carte d'aide : titre centré et bouton d'accès à l'assistance.
 */
@Composable
fun DashboardCardHelp(
    modifier: Modifier = Modifier,
    onHelpClick: () -> Unit,
) {
    // Only the outer card gets the caller's modifier. Inner layouts start from a fresh Modifier,
    // so the caller's padding or size is not applied twice.
    DurablifeCard(modifier = modifier) {
        CenteredTitle(stringResource(id = R.string.durablife_card_help_title)) {
            // spacedBy adds space only between children, so Spacing.XL shows nothing while the
            // button is the only child.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            ) {
                ButtonTertiary(
                    size = CTASize.SM,
                    iconStart = R.drawable.ic_infinity_contract_smartphone,
                    text = stringResource(id = R.string.durablife_card_help_cta),
                    onClick = onHelpClick,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DashboardCardHelpPreview() {
    ElsaviaDSTheme {
        // An empty click lambda lets the preview render without any navigation.
        DashboardCardHelp(onHelpClick = {})
    }
}
