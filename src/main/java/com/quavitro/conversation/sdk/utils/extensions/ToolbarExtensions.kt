/*
 * Styles a Toolbar from a ChatboxConfiguration: setFont restyles child TextViews, setMainColor
 * tints child ImageButtons and the title and subtitle, and the optional background color is
 * applied last. A null setting leaves its part untouched.
 */
package com.quavitro.conversation.sdk.utils.extensions

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration

/**
 * Change the [Toolbar] configuration.
 */
internal fun Toolbar.setConfiguration(chatboxConfiguration: ChatboxConfiguration) {
    // Update font
    setFont(chatboxConfiguration.fontPath)

    // Update main color
    setMainColor(chatboxConfiguration.toolbarMainColor)

    // Update toolbar background color
    chatboxConfiguration.toolbarBackgroundColor?.apply {
        setBackgroundColor(this.toInt())
    }
}

/**
 * Change the [Toolbar] font.
 */
internal fun Toolbar.setFont(fontPath: String?) {
    if (fontPath == null) return

    childCount.takeIf { it > 0 }?.let {
        for (i in 0 until childCount) {
            val view = getChildAt(i)

            if (view is TextView) {
                // Child TextViews get a transparent background as well as the font, and other
                // children are skipped.
                view.setBackgroundColor(Color.TRANSPARENT)
                view.setFont(view.context.assets, fontPath)
            }
        }
    }
}

/**
 * Change the [Toolbar] main color.
 */
internal fun Toolbar.setMainColor(mainColor: Int?) {
    if (mainColor == null) return

    childCount.takeIf { it > 0 }?.let {
        for (i in 0 until childCount) {
            val view = getChildAt(i)

            if (view is ImageButton) {
                // SRC_ATOP paints mainColor over the icon's opaque pixels and keeps its shape.
                view.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
    // Title and subtitle colors are set even when the toolbar has no children.
    setTitleTextColor(mainColor)
    setSubtitleTextColor(mainColor)
}
