/*
 * Builds a rounded design-system card that stacks an optional background composable beneath a
 * padded column of caller content. The content lambda runs with a DurablifeCardDefaults receiver
 * built from that column's scope. The previews wrap text-only cards in the app theme.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun DurablifeCard(
    modifier: Modifier = Modifier,
    background: (@Composable () -> Unit)? = null,
    containerColor: Color? = MaterialTheme.dsColorsV2.white,
    content: @Composable (DurablifeCardDefaults.() -> Unit),
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Spacing.XL_3),
        colors = CardDefaults.cardColors(
            // A null colour falls back to the design system white
            containerColor = containerColor ?: MaterialTheme.dsColorsV2.white,
        ),
    ) {
        Box {
            // Drawn first inside the Box, so the column that follows paints over it; when
            // background is null nothing is drawn behind the content.
            background?.invoke()
            // The XL_3 gap goes only between the children that content emits, and the same value
            // pads the top and bottom edges.
            Column(
                modifier = Modifier.padding(
                    horizontal = Spacing.XL,
                    vertical = Spacing.XL_3,
                ),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
            ) {
                // The column's scope is wrapped in a receiver object, so content can call that
                // receiver's members while still laying out as column children.
                DurablifeCardDefaults(this).content()
            }
        }
    }
}

/**
 * Each preview passes only a Text, so none uses the receiver's members or a background.
 */
@Preview
@Composable
private fun DurablifeCardTitlePreview() {
    ElsaviaDSTheme {
        DurablifeCard {
            Text(text = "Title")
        }
    }
}

@Preview
@Composable
private fun DurablifeCardTitleWithIconPreview() {
    ElsaviaDSTheme {
        DurablifeCard {
            Text(text = "Title with icon")
        }
    }
}

@Preview
@Composable
private fun DurablifeCardTitleWithTrailingPreview() {
    ElsaviaDSTheme {
        DurablifeCard {
            Text(text = "Title with trailing")
        }
    }
}

@Preview
@Composable
private fun DurablifeCardCenteredTitlePreview() {
    ElsaviaDSTheme {
        DurablifeCard {
            Text(text = "Centered title")
        }
    }
}
