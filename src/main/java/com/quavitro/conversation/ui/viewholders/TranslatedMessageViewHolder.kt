package com.quavitro.conversation.ui.viewholders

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
import com.quavitro.conversation.ui.utils.loadBubbleBackground

import java.util.Locale

/**
 * ViewHolder for MessageKind.TranslatedMessage binding
 * @param messageClickListener Implementation of MessageListeners
 * @param messagesConfiguration A configuration for the Message View
 */
internal class TranslatedMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, messagesConfiguration) {

    private val messageTextView: TextView = view.findViewById(R.id.quavitro_message_text)
    private val translatedMessageTextView: TextView = view.findViewById(R.id.quavitro_message_translated)
    private val contentLayout = view.findViewById<View>(R.id.quavitro_message_content_layout)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // Throws ClassCastException for any other kind, so only TranslatedMessage items may be
        // bound here.
        val translatedMessage = message.messageKind as MessageKind.TranslatedMessage
        val translation = translatedMessage.translation
        // Example: source code "fr" and text "Bonjour" give "FR - Bonjour". The target line below
        // uses the same format.
        messageTextView.text = String.format("%s - %s", translation.sourceLanguage.code.toUpperCase(Locale.getDefault()), translation.originalText)
        val textColor: Int = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
        }

        messageTextView.apply {
            setTextColor(textColor)
            setLinkTextColor(textColor)
        }
        translatedMessageTextView.text =
            String.format("%s - %s", translation.targetLanguage.code.toUpperCase(Locale.getDefault()), translation.translatedText)
        // Clicks are handled on the container, so a press anywhere on the original or translated
        // text reaches the listeners.
        contentLayout.apply {
            setOnLongClickListener {
                messageListeners.onMessageLongClicked(contentLayout, message)
                true
            }

            setOnClickListener {
                messageListeners.onMessageClicked(contentLayout, message)
            }
        }
        messagesConfiguration?.typeface?.let {
            messageTextView.typeface = it
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)
        // The cast requires the original-text view's parent to be a LinearLayout.
        val layoutParams = messageTextView.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }
    }

    override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val bubbleColor: Int = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
        } else {
            // A configured right-bubble color overrides the resource default.
            messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        }
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // The original text and the container are both drawn with the same color, alignment and
        // vertical position, so the two backgrounds stay matched.
        messageTextView.loadBubbleBackground(
            bubbleColor,
            null,
            alignment,
            message.getVerticalPosition(previousMessage, nextMessage),
            null,
            true
        )
        // The safe call is there because contentLayout is declared from findViewById without a
        // non-null type.
        contentLayout?.loadBubbleBackground(
            null,
            bubbleColor,
            alignment,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

}
