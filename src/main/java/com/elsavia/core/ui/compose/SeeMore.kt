/*
 * Renders a tappable row that shows one of two labels beside a chevron, acting as an expand or
 * collapse toggle. The caller owns the expanded state: this row only reports taps through
 * onTextExpandClick. It changes its label and arrow only when the caller passes a new
 * isTextExpanded value.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun SeeMore(
    modifier: Modifier = Modifier,
    isTextExpanded: Boolean,
    expandedText: String,
    collapsedText: String,
    onTextExpandClick: () -> Unit
) {
    // The whole row, both label and icon, is the click target, with Spacing.MD between the two
    // children.
    Row(
        modifier = modifier
            .clickable(onClick = { onTextExpandClick() }),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is underlined so it reads as a link. The text is chosen purely from
        // isTextExpanded.
        Text(
            text = if (isTextExpanded) {
                expandedText
            } else {
                collapsedText
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            textDecoration = TextDecoration.Underline
        )
        // One downward chevron drawable serves both states. Rotating it 180 degrees while expanded
        // makes it point up, and 0 degrees leaves it pointing down when collapsed.
        Icon(
            painter = painterResource(id = R.drawable.chevron_down),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .rotate(
                    degrees = if (isTextExpanded) {
                        180f
                    } else {
                        0f
                    }
                ),
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
        )
    }
}
