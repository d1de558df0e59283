package com.quavitro.conversation.ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.loadBubbleBackground

internal class LinkSentMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {

    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_message_link_sent)

    private val linkClick: (String) -> Unit = { link ->
        val uri = Uri.parse(link)
        messageListeners.onMessageLinkClicked(uri)
    }

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // Only LinkSent messages may be bound here; any other kind makes this cast throw.
        val messageKind = message.messageKind as MessageKind.LinkSent

        val text = with(messageKind.text) {
            if (this.isNotBlank()) this else messageKind.link
        }

        messageTextView.text = text
        messageTextView.setTextColor(if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        })
        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            true
        }
        // Set on every bind so a link listener from an earlier bind of this view is replaced; the
        // block below overrides it when a link exists.
        messageTextView.setOnClickListener {
            messageListeners.onMessageClicked(messageTextView, message)
        }
        // With no configured typeface, the view keeps whatever typeface it already had.
        messagesConfiguration?.typeface?.let { messageTextView.typeface = it }

        // A non-empty link replaces the plain message click with a link click
        with(messageKind.link) {
            if (this.isNotEmpty()) {
                messageTextView.setOnClickListener {
                    linkClick(this)
                }
            }
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        // Requires the text view's layout params to be LinearLayout params, or this cast throws.
        val gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val bgColor = when {
            message.isLeftAlignment -> ContextCompat.getColor(
                itemView.context,
                R.color.quavitro_leftMessageBackgroundColor
            )
            else -> messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }

        val messagePosition = message.getVerticalPosition(previousMessage, nextMessage)

        messageTextView.loadBubbleBackground(
            highlightColor = ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundPrimary),
            disabledColor = ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundSecondary),
            backgroundColor = bgColor,
            alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT,
            position = when (messagePosition) {
                // Bubbles never get an END shape: ALONE maps to START and END maps to MIDDLE.
                Position.ALONE, Position.START -> Position.START
                Position.END, Position.MIDDLE -> Position.MIDDLE
            }
        )
    }
}
