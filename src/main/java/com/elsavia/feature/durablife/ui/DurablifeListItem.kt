/*
 * Builds a full-width horizontal row with optional slots on either side of a center area that
 * takes all leftover width, and previews it. The composable holds no state and reads only its
 * parameters. The preview runs it inside ElsaviaDSTheme, with a circular initials badge as the
 * leading slot, a name as the content and a DurablifeStatus pill as the trailing slot.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Shared row layout for Durablife list items: an optional [leadingContent] on the left, the
 * main [content] stretched to fill the remaining width, and an optional [trailingContent] on
 * the right.
 *
 * Leading/trailing content are RowScope-aware, so callers can use weights, alignment or other
 * Row-only modifiers on their slots.
 */
@Composable
fun DurablifeListItem(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first and fillMaxWidth is appended after it. Because the center
    // Box is weighted, it takes up the spare width, which pins the slots to the row's edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The MD spacer sits inside the let, so the gap appears only with its slot; with no
        // leading slot, the content starts flush at the left edge.
        leadingContent?.let {
            it()
            Spacer(modifier = Modifier.width(Spacing.MD))
        }
        // Row measures unweighted children first, so both slots and spacers get their natural
        // width and long content is squeezed instead of pushing the trailing slot out of the row.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        // This mirrors the leading slot, but the spacer comes before the slot so the gap stays
        // between content and trailing element.
        trailingContent?.let {
            Spacer(modifier = Modifier.width(Spacing.MD))
            it()
        }
    }
}

/**
 * Renders the item once in light theme and once in dark theme.
 */
@PreviewLightDark
@Composable
private fun DurablifeListItemPreview() {
    ElsaviaDSTheme {
        DurablifeListItem(
            leadingContent = {
                Box(
                    modifier = Modifier
                        .size(Spacing.XL_2)
                        .background(
                            color = MaterialTheme.dsColorsV2.contentWidgetGreyBackgroundPrimary,
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "AM",
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                    )
                }
            },
            trailingContent = {
                DurablifeStatus(
                    statusLabel = "Active",
                    statusColor = MaterialTheme.dsColorsV2.statusValidationBackground,
                )
            },
        ) {
            Text(text = "Alex Martin")
        }
    }
}
