package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

@Composable
@Suppress("LongParameterList")
private fun DashboardCardActionImpl(
    icon: Painter,
    title: String,
    description: String?,
    iconEnd: Painter,
    iconsColor: Color,
    textsColor: Color,
    cardBackground: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = cardBackground,
        ),
    ) {
        // Padding comes before height, so the 40dp limit applies to the content inside the
        // padding. The whole row is 40dp plus twice Spacing.XL tall, and both text lines must fit
        // within those 40dp.
        Row(
            modifier = Modifier
                .padding(Spacing.XL)
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // Null descriptions mark both icons as decorative, so the title text carries the
            // meaning of the clickable card.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = iconsColor,
            )
            // The weight makes the text column take only the width left over by the two icons. A
            // long title is then cut with an ellipsis instead of pushing the end icon off the
            // card.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = title,
                    color = textsColor,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W600,
                    lineHeight = FontSize.TEXT_XL,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // When description is null, only the title line is drawn and the row centers it
                // vertically.
                description?.let {
                    Text(
                        text = it,
                        color = textsColor,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.W400,
                        lineHeight = FontSize.TEXT_XL,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // This end padding adds to the row's own Spacing.XL padding.
            Icon(
                painter = iconEnd,
                contentDescription = null,
                modifier = Modifier.padding(end = Spacing.XL),
                tint = iconsColor,
            )
        }
    }
}

@Preview
@Composable
private fun DurablifeErrorActionCardPreview() {
    ElsaviaDSTheme {
        DashboardCardActionImpl(
            icon = ColorPainter(Color.Red),
            title = "Un problème avec votre machine ?",
            description = "Nous téléchargeons vos factures et vous aiderons à le régler",
            iconEnd = ColorPainter(Color.Red),
            iconsColor = Color.Red,
            textsColor = Color.Red,
            cardBackground = Color.White,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun DurablifeDefaultActionCardPreview() {
    ElsaviaDSTheme {
        // Covers the null-description branch; the other preview covers the two-line layout.
        DashboardCardActionImpl(
            icon = ColorPainter(Color.Gray),
            title = "Mon souscrit",
            description = null,
            iconEnd = ColorPainter(Color.Gray),
            iconsColor = Color.Gray,
            textsColor = Color.Gray,
            cardBackground = Color.LightGray,
            onClick = {},
        )
    }
}
