/*
 * Renders a video-escalation message. bind runs the shared MessageViewHolder binding, casts the
 * message kind, fills the text and its color, shares the optional typeface with the button and
 * wires the button to the listeners. bindBackground draws the bubble on the text view from the
 * message's side and its place among its neighbours.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.loadBubbleBackground

/**
 * An invitation to escalate the conversation to a video call; the button joins it while the
 * invitation is still open.
 */
internal class VideoEscalationMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val textView: TextView = view.findViewById(R.id.quavitro_convui_video_escalation_text)
    private val joinButton: Button = view.findViewById(R.id.quavitro_convui_video_escalation_button)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // The shared binding runs before this kind's own views are filled.
        super.bind(previousMessage, message, nextMessage)
        // Throws ClassCastException for any kind other than VideoEscalation.
        val videoEscalation = message.messageKind as MessageKind.VideoEscalation

        textView.text = videoEscalation.text
        textView.setTextColor(configuration.textColorFor(message))
        // With no configured typeface, both views keep their layout font.
        configuration.typeface?.let {
            textView.typeface = it
            joinButton.typeface = it
        }

        // Set on each bind so that a recycled holder drops the previous message's enabled state.
        joinButton.isEnabled = videoEscalation.isEnabled
        joinButton.setOnClickListener {
            // The correlation id captured at bind time identifies the invitation that was tapped.
            listeners.onVideoEscalationClicked(message, videoEscalation.correlationId, false)
        }
    }

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        textView.loadBubbleBackground(
            configuration.backgroundColorFor(itemView.context, message),
            configuration.strokeColorFor(message),
            if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

    /**
     * Reads back the text that bind set, so it only holds after bind has run.
     */
    override fun getAccessibleText(message: Message): String = textView.text.toString()
}
