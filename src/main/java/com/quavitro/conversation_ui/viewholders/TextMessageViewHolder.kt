/*
 * Binds a plain text message. It sets the content, colors text and links by sender side, and wires
 * click and long-click directly on the text view. It then makes the deep links found in the
 * content clickable, sending each one to onMessageLinkClicked as a parsed Uri.
 * loadMessageAlignment sets the text view's gravity inside its FrameLayout, and
 * loadMessageBackground paints a single bubble on the text view. messagesConfiguration may be
 * null, so every use goes through a safe call, and colors fall back to resources.
 */
package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.extensions.addLinks
import com.quavitro.conversation_ui.extensions.extractDeepLinks
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.loadBubbleBackground

/**
 * ViewHolder for MessageKind.Text binding
 * @param messageListeners Implementation of MessageListeners
 * @param messagesConfiguration A configuration for the Message View
 */
class TextMessageViewHolder(
    val view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {

    private val messageTextView: TextView = view.findViewById(R.id.quavitro_message_text)
    /**
     * Created once per holder and reused on every bind. The link string is parsed into a Uri only
     * when a link is clicked.
     */
    private val deepLinkClick: (String) -> Unit = { link: String ->
        messageListeners.onMessageLinkClicked(Uri.parse(link))
    }

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val textMessage = message.messageKind as MessageKind.Text
        val content = textMessage.content
        messageTextView.text = content
        // Left-aligned messages use the primary text color and the others use the right-message
        // color. Links share that color.
        val textColor: Int = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        }

        messageTextView.apply {
            setTextColor(textColor)
            setLinkTextColor(textColor)

            // Returning true consumes the long press, so onMessageClicked is not also triggered.
            setOnLongClickListener {
                messageListeners.onMessageLongClicked(messageTextView, message)
                true
            }

            setOnClickListener {
                messageListeners.onMessageClicked(messageTextView, message)
            }
        }

        // Make the deep links found in the content clickable
        messageTextView.addLinks(content.extractDeepLinks(), deepLinkClick)
        // The typeface is applied only when a configuration exists and defines one; otherwise the
        // current typeface stays.
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
        }
    }

    /**
     * The cast requires the text view's parent to be a FrameLayout. Any alignment other than LEFT
     * yields END gravity.
     */
    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        val layoutParams = messageTextView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }
    }

    override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // Incoming messages use the fixed resource color. Outgoing messages use the configured
        // right-message color, falling back to the resource when either the configuration or its
        // color is null.
        val bubbleColor: Int = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        } else {
            val color = messagesConfiguration?.rightMessageBackgroundColor
            color ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // The vertical position comes from the neighboring messages, so the bubble shape depends
        // on the previous and next messages as well as this one.
        messageTextView.loadBubbleBackground(
            bubbleColor,
            null,
            alignment,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

}
