/*
 * Defines a single composable lambda that renders two stacked texts in the design system's primary
 * text color: a bold medium-size heading above a regular smaller line.
 */
package com.elsavia.ui.account.consents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The lambda is held as a property of an object, so every caller gets the same instance instead of
 * a new lambda each time.
 */
internal object ComposableSingletonsConsentsContentKt {
  // Title and subtitle shown above the promotional offer consents
  internal val promotionalOfferHeader: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.consent_promotional_offer),
        color =
            MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_MD,
        fontWeight = FontWeight.W700,
    )
    Text(
        text = stringResource(id = R.string.agreement_title),
        color =
            MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.W400,
    )
  }
}
