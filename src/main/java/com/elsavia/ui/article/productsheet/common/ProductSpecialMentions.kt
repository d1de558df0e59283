/*
 * Renders a product sheet's special mentions as a centered, full-width column of pink rounded
 * cards, one card per mention. ProductSpecialMentions spaces the cards with extra-large gaps and
 * hands each mention to ProductSpecialMention, which lays the mention's text lines side by side
 * inside one padded row.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.elsavia.data.models.catalog.SpecialMention

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * paddingValues is a single Dp applied to all four sides. An empty list still produces a padded
 * but empty column.
 */
@Composable
internal fun ProductSpecialMentions(
    specialMentions: List<SpecialMention>,
    paddingValues: Dp = Spacing.MD,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cards follow list order, and a duplicate mention gets its own card.
        specialMentions.forEach { mention ->
            ProductSpecialMention(mention)
        }
    }

}

@Composable
internal fun ProductSpecialMention(specialMention: SpecialMention) {
    Row(
        modifier = Modifier.background(MaterialTheme.dsColorsV2.pink.pink100, RoundedCornerShape(Radius.XS)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When lines is null, the pink Row has no children and no inner padding, so nothing
        // visible is drawn.
        specialMention.lines?.let { lines ->
            Row(
                modifier = Modifier.padding(Spacing.MD),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Lines are placed horizontally next to each other, not stacked.
                lines.forEach { line ->
                    Text(
                        text = line,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        fontSize = FontSize.TEXT_XXS,
                        fontWeight = FontWeight.W600
                    )

                    // A spacer follows every line, including the last, so the row ends with an
                    // extra XXS gap before the padding.
                    Spacer(Modifier.size(Spacing.XXS))
                }
            }
        }
    }
}
