/*
 * Shows a text message that contains links, with a preview card for the first detected URL beneath
 * the text. bind runs the base binding, styles the text by sender side, routes click, long-click
 * and link taps to the shared messageListeners, then loads the preview or hides it when no URL is
 * found. The alignment and background overrides give the text and the preview the same gravity and
 * split the bubble shape between them, so the two views read as one bubble.
 */
package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.extensions.addLinks
import com.quavitro.conversation_ui.extensions.extractLinks
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.Position
import com.quavitro.conversation_ui.utils.loadBubbleBackground
import com.quavitro.conversation_ui.views.preview_link.PreviewLinkView

internal class PreviewLinkMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {

    private val messageTextView: TextView = view.findViewById(R.id.quavitro_message_text)

    private val previewLinkView: PreviewLinkView =
        view.findViewById(R.id.quavitro_message_preview_link)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // The cast assumes this holder is only bound to Text messages; any other kind throws
        // ClassCastException here.
        val text = (message.messageKind as MessageKind.Text).content

        messageTextView.text = text

        val textColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        }

        messageTextView.setTextColor(textColor)
        // Links use the same color as the body text, so they stay readable against both left and
        // right bubble colors.
        messageTextView.setLinkTextColor(textColor)
        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            // Returning true consumes the long press, so the click listener below does not also
            // fire for the same gesture.
            true
        }
        messageTextView.setOnClickListener {
            messageListeners.onMessageClicked(messageTextView, message)
        }

        messagesConfiguration?.typeface?.let { typeface -> messageTextView.typeface = typeface }

        val urls = text.extractLinks()

        if (urls.isNotEmpty()) {
            // Only the first link gets a preview
            val url = urls[0]
            // Every detected URL becomes clickable and is sent through linkClick, even though only
            // urls[0] gets a preview.
            messageTextView.addLinks(urls, linkClick)

            // The loader uses the configured right bubble color, falling back to the same resource
            // that loadMessageBackground uses.
            previewLinkView.loaderColor = messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(
                    itemView.context,
                    R.color.quavitro_rightMessageBackgroundColor
                )
            previewLinkView.setOnClickListener {
                messageListeners.onMessagePreviewLinkClicked(previewLinkView, url)
            }
            previewLinkView.load(url)
            previewLinkView.visibility = View.VISIBLE
        } else {
            // Hiding the preview matters because holders are recycled; without it, a plain message
            // could show the previous message's preview.
            previewLinkView.visibility = View.GONE
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (previewLinkView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val backgroundColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        } else {
            messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }

        // The text always draws as a top or middle piece and the preview as a middle or bottom
        // piece. For example, ALONE gives the text START and the preview END, while START gives
        // START and MIDDLE, because a following message continues the group below the preview.
        val position = message.getVerticalPosition(previousMessage, nextMessage)
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        messageTextView.loadBubbleBackground(
            backgroundColor,
            null,
            alignment,
            when (position) {
                Position.ALONE, Position.START -> Position.START
                Position.MIDDLE, Position.END -> Position.MIDDLE
            }
        )
        previewLinkView.loadMessageBubbleView(
            alignment,
            when (position) {
                Position.ALONE, Position.END -> Position.END
                Position.START, Position.MIDDLE -> Position.MIDDLE
            }
        )
    }

    /**
     * The tapped string is parsed to a Uri before it reaches the listener; extractLinks decides
     * what counts as a URL.
     */
    private val linkClick: (String) -> Unit = { url ->
        val uri = Uri.parse(url)
        messageListeners.onMessageLinkClicked(uri)
    }
}
