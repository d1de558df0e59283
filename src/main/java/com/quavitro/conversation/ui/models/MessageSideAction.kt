package com.quavitro.conversation.ui.models

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.R

/**
 * What the visitor can do on a message besides reading it: rate it (feedback loop) or tap one of
 * its bottom actions.
 */
@Keep
sealed class MessageSideAction {
    @Keep
    class FeedbackLoop(var feedback: Feedback = Feedback.UNDETERMINED) : MessageSideAction() {
        @Keep
        enum class Feedback(@DrawableRes val thumbUpRes: Int, @DrawableRes val thumbDownRes: Int) {
            POSITIVE(R.drawable.picto_like_clicked, R.drawable.picto_dislike),
            NEGATIVE(R.drawable.picto_like, R.drawable.picto_dislike_clicked),
            UNDETERMINED(R.drawable.picto_like, R.drawable.picto_dislike)
        }
    }

    @Keep
    class BottomAction(val label: String, val icon: Drawable? = null) : MessageSideAction()
}
