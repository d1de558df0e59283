/*
 * Lays out a full-width section title: an icon and a bold title, both taken from resource ids,
 * centred vertically in one row.
 */
package com.elsavia.ui.article.productsheet.home.sections.composables

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductSectionHeader(iconId: Int, textId: Int, horizontalPadding: Dp = 0.dp) {
    // Padding comes after fillMaxWidth, so the row still spans the parent and the inset is taken
    // from inside it; the 0.dp default gives no inset.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description, and its size is fixed. iconId
        // must name a drawable that painterResource can load.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp))
        // In the Row, the width of this square spacer sets the gap between icon and title.
        Spacer(modifier = Modifier.size(Spacing.MD))
        // textId is resolved with stringResource, so it must be a valid string resource id.
        Text(
            text = stringResource(id = textId),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
    }
}
