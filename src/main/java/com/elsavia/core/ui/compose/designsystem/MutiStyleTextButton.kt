/*
 * Draws a pill-shaped clickable label whose text is a bold main string, optionally followed by a
 * normal-weight string, both in the text color, which also draws the outline.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

@Composable
fun MutiStyleTextButton(
    modifier: Modifier = Modifier, backgroundColor: Color, mainText: String, textColor: Color, additionalText: String? = null, onClick: () -> Unit
    ) {
    // The modifier order matters: clip comes before background and clickable, so the fill and the
    // touch area stay inside the rounded shape, and padding comes last so it sits inside them.
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = textColor, fontSize = FontSize.SMALL_2, fontWeight = FontWeight.Bold)) {
                append(mainText)
            }
            // The extra string is appended with no separator, so any spacing must be part of it.
            if (additionalText != null) {
                withStyle(SpanStyle(color = textColor, fontSize = FontSize.SMALL_2, fontWeight = FontWeight.Normal)) {
                    append(additionalText)
                }
            }
        }, modifier = modifier.border(1.dp, textColor, RoundedCornerShape(50)).clip(RoundedCornerShape(50)).background(backgroundColor).clickable { onClick() }.padding(
            Spacing.DP_8)
    )
}
