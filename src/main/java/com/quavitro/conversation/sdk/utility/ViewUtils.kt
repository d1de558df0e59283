package com.quavitro.conversation.sdk.utility

import android.content.res.ColorStateList
import android.widget.ImageButton
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.quavitro.conversation.ui.views.ComposeView

/** Empties the compose view and takes its focus away, as when the chatbox closes. */
internal fun ComposeView.resetView() {
    clearText()
    clearFocus()
}

/** Shows the icon on the button, in the tint color over the background color. */
internal fun ImageButton.setButtonIconAndTint(@DrawableRes imageRes: Int, @ColorInt backgroundColor: Int, @ColorInt tintColor: Int) {
    setImageResource(imageRes)
    backgroundTintList = ColorStateList.valueOf(backgroundColor)
    imageTintList = ColorStateList.valueOf(tintColor)
}
