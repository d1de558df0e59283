/*
 * Shows a thumbs-up and a thumbs-down icon that let the user rate a message. bind takes the stored
 * feedback, draws both icons from it and wires the two clicks. Each click goes through
 * updateFeedback, which toggles the state, writes it into the message's feedback side action,
 * notifies the listener and redraws the icons. The selection is held in currentFeedback, which
 * bind resets on every call.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.viewholders.MessageListeners

class FeedbackLoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val thumbUp: AppCompatImageView
    private val thumbDown: AppCompatImageView

    /**
     * Starts as UNDETERMINED until bind supplies the message's stored value, then changes with
     * each click.
     */
    private var currentFeedback = MessageSideAction.FeedbackLoop.Feedback.UNDETERMINED

    init {
        inflate(context, R.layout.quavitro_convui_feedback_view, this)
        thumbUp = findViewById(R.id.quavitro_convui_feedback_thumb_up)
        thumbDown = findViewById(R.id.quavitro_convui_feedback_thumb_down)
    }

    fun bind(
        message: Message,
        feedback: MessageSideAction.FeedbackLoop.Feedback,
        listener: MessageListeners
    ) {
        currentFeedback = feedback

        thumbUp.setImageResource(feedback.thumbUpRes)
        thumbDown.setImageResource(currentFeedback.thumbDownRes)

        // Both click lambdas capture the message and listener from the latest bind, so a reused
        // view reports against the message most recently bound.
        thumbUp.setOnClickListener {
            updateFeedback(
                message,
                MessageSideAction.FeedbackLoop.Feedback.POSITIVE,
                listener
            )
        }

        thumbDown.setOnClickListener {
            updateFeedback(
                message,
                MessageSideAction.FeedbackLoop.Feedback.NEGATIVE,
                listener
            )
        }
    }

    /**
     * Example: current POSITIVE, tap up gives UNDETERMINED, tap down gives NEGATIVE.
     */
    private fun updateFeedback(
        message: Message,
        feedback: MessageSideAction.FeedbackLoop.Feedback,
        listeners: MessageListeners
    ) {
        // Clicking the already selected thumb clears the feedback
        currentFeedback =
            if (currentFeedback == feedback) MessageSideAction.FeedbackLoop.Feedback.UNDETERMINED else feedback

        // Only the first FeedbackLoop side action is updated; if the message has none, nothing is
        // stored but the listener is still called.
        message.messageSideActions.filterIsInstance<MessageSideAction.FeedbackLoop>()
            .firstOrNull()?.feedback = currentFeedback
        listeners.onMessageSideActionClicked(
            message,
            MessageSideAction.FeedbackLoop(currentFeedback)
        )

        thumbUp.setImageResource(currentFeedback.thumbUpRes)
        thumbDown.setImageResource(currentFeedback.thumbDownRes)
    }
}
