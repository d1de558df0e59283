/*
 * Draws an AnnotatedString with an optional tappable icon inlined after its last character. The
 * icon is registered as inline content under a key, and the text references that key through a
 * placeholder. Compose then lays the icon out inside the text flow at the placeholder's width and
 * height.
 */
package com.elsavia.core.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun TextWithEndIcon(
    annotatedString: AnnotatedString,
    showIcon: Boolean,
    @DrawableRes iconRes: Int,
    iconColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    iconSize: TextUnit = 16.sp,
    iconWidth: TextUnit = 16.sp,
    iconHeight: TextUnit = 16.sp,
    onIconClick: () -> Unit
) {
    // The key "endIcon" must match the id given to appendInlineContent below. If the two differ,
    // the placeholder finds no content and no icon is drawn.
    val inlineContent = mapOf(
        "endIcon" to InlineTextContent(
            Placeholder(
                width = iconWidth,
                height = iconHeight,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // fillMaxSize makes the icon fill the placeholder box, so the tap target is exactly
            // iconWidth by iconHeight. For example, it is 16sp square with the defaults.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().clickable { onIconClick() },
                tint = iconColor
            )
        }
    )

    val text = buildAnnotatedString {
        append(annotatedString)

        // When showIcon is false, no placeholder is appended, so the inline content map goes
        // unused and only the original text shows.
        if (showIcon) {
            // The space keeps the icon from touching the last character of the text.
            append(" ")
            // "[icon]" is the alternate text that the placeholder occupies in the string, standing
            // in for the icon within the text content.
            appendInlineContent("endIcon", "[icon]")
        }
    }

    Text(
        text = text,
        inlineContent = inlineContent
    )
}
