/*
 * The text shrinks by repeated layout. Each layout that overflows while the text can still shrink
 * lowers the font-size state, which recomposes Text and lays it out again. This goes on until the
 * text fits or the floor is reached, and only then does the draw modifier let it paint.
 */
package com.elsavia.core.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text that, when [autoSize] is on, shrinks its font step by step until it fits its bounds, never
 * below [minFontSize]. It is drawn only once the size is settled, so no oversized frame shows.
 */
@Composable
fun AutoResizableText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minFontSize: TextUnit = 8.sp,
    autoSize: Boolean = true
) {
    // Both states are keyed on text and fontSize, so new text restarts from the full size and
    // stays hidden until it settles again.
    var resizedFontSize by remember(text, fontSize) { mutableStateOf(fontSize) }
    var readyToDraw by remember(text, fontSize) { mutableStateOf(!autoSize) }

    Text(
        text = text as? AnnotatedString ?: AnnotatedString(text.toString()),
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = resizedFontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap && !singleLine,
        maxLines = maxLines,
        onTextLayout = { result ->
            val overflowing = result.didOverflowWidth || result.didOverflowHeight
            val canShrink = resizedFontSize.isSpecified && minFontSize.isSpecified &&
                resizedFontSize.value * 0.9f >= minFontSize.value
            if (autoSize && overflowing && canShrink) {
                // Each step is 10%. With 20sp and a 14sp minimum it goes 18, 16.2, 14.58, then
                // stops because 13.12 < 14, and it draws at 14.58 even if it still overflows.
                resizedFontSize = resizedFontSize * 0.9f
            } else {
                // This branch is reached when the text fits, when it can't shrink further, when
                // autoSize is off, or when either size is unspecified and so can't be scaled.
                readyToDraw = true
            }
        }
    )
}
