/*
 * Shows a fixed placeholder while a repair's follow-up history loads: a vertically scrolling
 * column of two cards, one with a loading message and progress bar, the other with a status
 * header, explanation and a disabled button. It holds no state and takes only a modifier. The
 * preview draws it inside the design-system theme.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.ui.DurablifeCard
import androidx.compose.material3.Text

import fr.elsavia.designsystem.size.Spacing

@Suppress("detekt:MagicNumber")
@Composable
internal fun FollowUpLoadingPane(modifier: Modifier = Modifier) {
    // Horizontal padding comes before verticalScroll, so it stays outside the scrolling area. The
    // top and bottom padding comes after it, so it scrolls with the content. spacedBy puts an XL
    // gap only between the cards.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.XL)
            .verticalScroll(rememberScrollState())
            .absolutePadding(bottom = Spacing.XL, top = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DurablifeCard(modifier = Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Chargement de l'historique de la réparation...",
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(Spacing.MD))
            // No progress value is passed, so the bar is indeterminate and animates continuously.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        DurablifeCard(modifier = Modifier.fillMaxWidth()) {
            // The newline puts the header and the status sentence on separate lines within one
            // Text.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "OPÉRATION EN COURS\nNous vérifions le statut...",
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(Spacing.MD))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Votre opération de suivi est en cours de traitement. Vous serez notifié à la fin de l'analyse technique.",
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(Spacing.MD))
            // Disabled, so it uses the disabled colours and ignores taps.
            Button(
                onClick = {},
                enabled = false,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = "Suivre l'évènement",
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

@Preview(showBackground = true, heightDp = 400, widthDp = 250)
@Composable
private fun FollowUpLoadingPanePreview() {
    // The theme wraps the pane so design-system colours and typography apply in the 250 by 400 dp
    // frame.
    ElsaviaDSTheme {
        FollowUpLoadingPane()
    }
}
