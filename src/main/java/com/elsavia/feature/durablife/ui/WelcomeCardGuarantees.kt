/*
 * Draws a rounded yellow Material 3 card and runs the caller's content with
 * WelcomeCardGuaranteesDefaults as its receiver, with three themed previews that each render one
 * state through a helper.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun WelcomeCardGuarantees(
    modifier: Modifier = Modifier,
    content: @Composable WelcomeCardGuaranteesDefaults.() -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Radius.XL),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.dsColorsV2.yellow.yellow500,
        ),
        content = { WelcomeCardGuaranteesDefaults.content() },
    )
}

@Preview
@Composable
private fun WelcomeCardGuaranteesNotLoggedPreview() {
    // dsColorsV2 is read through MaterialTheme, so every preview wraps the card in
    // ElsaviaDSTheme.
    ElsaviaDSTheme {
        notLoggedPreview()
    }
}


@Preview
@Composable
private fun WelcomeCardGuaranteesLoggedPreview() {
    ElsaviaDSTheme {
        // The previews differ only in which helper they call, so each state's layout lives in that
        // helper.
        loggedPreview()
    }
}

@Preview
@Composable
private fun WelcomeCardGuaranteesSubscribedPreview() {
    ElsaviaDSTheme {
        subscribedPreview()
    }
}
