/*
 * Describes the actions a toolbar can show, as plain data. The base class holds the fields every
 * action shares: a modifier, an optional background colour, padding, and an optional click
 * callback. The two nested subclasses add either an icon or a text label.
 */
package com.elsavia.core.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

/**
 * A null action or backgroundColor is the default. How a null is treated is up to the code that
 * renders these actions.
 */
abstract class ToolbarAction(
    val modifier: Modifier = Modifier,
    val backgroundColor: Color? = null,
    val padding: PaddingValues = PaddingValues(0.dp),
    val action: (() -> Unit)? = null
) {
    /**
     * Icon variant: it needs a drawable resource and a tint, and defaults to a Spacing.XL_4 size.
     * The shared fields are forwarded unchanged to the base class.
     */
    class ToolbarIconAction(
        modifier: Modifier = Modifier,
        backgroundColor: Color? = null,
        padding: PaddingValues = PaddingValues(0.dp),
        action: (() -> Unit)? = null,
        @DrawableRes val iconId: Int,
        val iconTint: Color,
        val size: Dp = Spacing.XL_4
    ) : ToolbarAction(
        modifier = modifier,
        backgroundColor = backgroundColor,
        padding = padding,
        action = action
    )

    /**
     * Text variant: it needs the label and its colour, and defaults to FontSize.MEDIUM_1 with
     * normal weight.
     */
    class ToolbarTextAction(
        modifier: Modifier = Modifier,
        backgroundColor: Color? = null,
        padding: PaddingValues = PaddingValues(0.dp),
        action: (() -> Unit)? = null,
        val text: String,
        val textColor: Color,
        val textSize: TextUnit = FontSize.MEDIUM_1,
        val titleWeight: FontWeight = FontWeight.Normal
    ) : ToolbarAction(
        modifier = modifier,
        backgroundColor = backgroundColor,
        padding = padding,
        action = action
    )
}
