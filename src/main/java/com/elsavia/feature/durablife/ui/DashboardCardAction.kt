/*
 * Renders a clickable dashboard card with a leading icon, a title, an optional description and a
 * trailing icon. Callers pick a palette through the two entry points of DashboardCardAction, and
 * both pass their content to one private builder, which differs only by the three theme colors it
 * receives. The two previews call the builder directly with fixed colors.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Callers get exactly two styles, each tied to a set of theme colors, so colors cannot be mixed
 * freely from outside this file.
 */
object DashboardCardAction {

    /**
     * Neutral style: both icons use one shade of deep blue and the card uses the tertiary
     * background.
     */
    @Composable
    fun Info(
        icon: Painter,
        title: String,
        description: String?,
        iconEnd: Painter,
        onClick: () -> Unit
    ) {
        DashboardCardActionImpl(
            icon = icon,
            title = title,
            description = description,
            iconEnd = iconEnd,
            iconsColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            textsColor = MaterialTheme.dsColorsV2.textPrimary,
            cardBackground = MaterialTheme.dsColorsV2.backgroundTertiary,
            onClick = onClick
        )
    }

    /**
     * Error style: the text uses a darker error shade (800) than the icons (700), on the lightest
     * error background (100).
     */
    @Composable
    fun Error(
        icon: Painter,
        title: String,
        description: String?,
        iconEnd: Painter,
        onClick: () -> Unit
    ) {
        DashboardCardActionImpl(
            icon = icon,
            title = title,
            description = description,
            iconEnd = iconEnd,
            iconsColor = MaterialTheme.dsColorsV2.error.error700,
            textsColor = MaterialTheme.dsColorsV2.error.error800,
            cardBackground = MaterialTheme.dsColorsV2.error.error100,
            onClick = onClick
        )
    }
}

/**
 * Its shown callers never pass a modifier, so the card always gets the default one.
 */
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
    // The whole card is the click target, and only its container color is overridden.
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = cardBackground,
        ),
    ) {
        // The row height is fixed at 40.dp, so the title and description are each held to one line
        // to fit inside it.
        Row(
            modifier = Modifier
                .padding(Spacing.XL)
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // With a null content description the icon is left out of accessibility labels, so
            // screen readers announce only the texts.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = iconsColor,
            )
            // Weight 1f gives the texts all the width the icons leave, which keeps the end icon at
            // the right edge and makes long text end in an ellipsis.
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
                // A null description leaves a card with only the title line.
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
            // This icon adds its own end padding on top of the row's padding, so it sits further
            // from the right edge than the leading icon does from the left.
            Icon(
                painter = iconEnd,
                contentDescription = null,
                modifier = Modifier.padding(end = Spacing.XL),
                tint = iconsColor,
            )
        }
    }
}

/**
 * Fixed colors are passed here, so the preview does not show the theme colors of the Error style.
 */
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

/**
 * Passes a null description to preview the title-only layout.
 */
@Preview
@Composable
private fun DurablifeDefaultActionCardPreview() {
    ElsaviaDSTheme {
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
