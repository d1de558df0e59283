/*
 * Renders one checklist row, with a small brand-tinted check icon followed by the caller's styled
 * text, vertically centred and separated by the design system's medium spacing.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Takes an AnnotatedString so callers can mix styles within the label; the modifier is applied
 * only to the outer Row.
 */
@Composable
fun CheckedListItem(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      imageVector = Icons.Outlined.Check,
      contentDescription = null,
      modifier = Modifier.size(16.dp),
      tint = MaterialTheme.dsColorsV2.textBrandPrimary,
    )
    Text(
      text = text,
      color = MaterialTheme.dsColorsV2.textPrimary,
      fontSize = FontSize.TEXT_MD,
    )
  }
}

@Composable
private fun CheckedListItemPreview() {
  // Shows the row with a single plain label inside ElsaviaDSTheme.
  ElsaviaDSTheme {
    CheckedListItem(
      text = AnnotatedString("Garantie"),
    )
  }
}
