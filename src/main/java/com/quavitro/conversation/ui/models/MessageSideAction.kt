package com.quavitro.conversation.ui.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/**
 * What the visitor can do on a message besides reading it: rate it (feedback loop) or tap one of
 * its bottom actions.
 */
@Keep
sealed class MessageSideAction {
    @Keep
    class FeedbackLoop(var feedback: Feedback = Feedback.UNDETERMINED) : MessageSideAction() {
        @Keep
        enum class Feedback {
            POSITIVE,
            NEGATIVE,
            UNDETERMINED
        }
    }

    @Keep
    class BottomAction(val label: String, val icon: Drawable? = null) : MessageSideAction()
}
