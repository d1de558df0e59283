/*
 * Renders one clickable row with an eligible-products label and a small info icon, and a tap
 * anywhere on the row calls onClick. The label and icon are centered vertically and separated by
 * the design system's extra-small spacing.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Composable for the eligible products part.
 *
 * @param modifier [Modifier] to be applied to the layout
 * @param onClick the onclick action
 */
@Composable
fun EligibleProducts(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = Row(
    modifier = modifier.clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
) {
    // The label is the row's only readable content. It uses the primary text color and the small
    // title style.
    Text(
        text = stringResource(R.string.durablife_card_my_devices_eligible_products),
        color = MaterialTheme.dsColorsV2.textPrimary,
        style = MaterialTheme.typography.titleSmall,
    )
    // The icon is decorative, so its null content description keeps it out of accessibility
    // services and leaves the label to describe the row. Its size stays fixed at Spacing.DP_16.
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = null,
        modifier = Modifier.size(Spacing.DP_16),
    )
}

@Preview
@Composable
private fun EligibleProductsPreview() = ElsaviaDSTheme {
    EligibleProducts(onClick = {})
}
