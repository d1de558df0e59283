/*
 * Builds card headers: each function draws a bold title line, sometimes with an icon or a trailing
 * slot, then a Column that holds the caller's content. The header and that Column are emitted side
 * by side rather than wrapped together, so the caller's enclosing layout decides how they stack
 * and how far apart they sit. The four variants differ only in header layout, font size and
 * alignment. Every body Column is top-arranged and start-aligned.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

class DurablifeCardDefaults(
    private val columnScope: ColumnScope,
) {
    @Composable
    fun Title(
        title: String,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Text(
            text = title,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.W700,
        )
        // The content lambda runs with this inner Column's ColumnScope as its receiver, so any
        // weight or align modifiers it uses act within this Column, not the caller's layout.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }

    @Composable
    fun TitleWithIcon(
        title: String,
        icon: ImageVector,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Spacing.LG sets the gap between the icon and the title, and vertical centering lines the
        // icon up with the text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.dsColorsV2.textPrimary,
            )
            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.W700,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }

    @Composable
    fun TitleWithTrailing(
        title: String,
        trailingContent: @Composable () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.W700,
            )
            trailingContent()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }

    @Composable
    fun CenteredTitle(
        title: String,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}
