/*
 * Renders the contact screen's legal-section heading as semibold small text in the primary text
 * color, then a medium-sized spacer below it.
 */
package com.elsavia.ui.account.contact

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Its type matches the content lambda of LazyListScope.item, so it can be passed directly as a
 * list item. Line height uses the extra-large font size to give the small text extra vertical
 * room.
 */
internal val legalTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.contact_us_legal_title),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontWeight = FontWeight.W600,
        fontSize = FontSize.TEXT_SM,
        lineHeight = FontSize.TEXT_XL
    )
    Spacer(Modifier.Companion.size(Spacing.MD))
}
