/*
 * Renders a transfer notice in the conversation list rather than a chat bubble. bind runs the
 * superclass binding first and then casts the message kind to Transfer. It writes a sentence with
 * the sender name in bold italic, shows or hides the optional reason row, and tints both the
 * logo's background layer and the content border with the outgoing-message background color when
 * one is configured. bindBackground is overridden with an empty body. The accessible text is
 * whatever the message view currently shows, so it reflects the most recent bind.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.ConversationConfiguration

/**
 * ViewHolder for MessageKind.Transfer binding
 * @param messageClickListener Implementation of MessageListeners
 * @param messagesConfiguration A configuration for the Message View
 */
internal class TransferMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {

    private val messageTextView: TextView = view.findViewById(R.id.quavitro_transfer_message)
    private val transferLogo: ImageView = view.findViewById(R.id.quavitro_transfer_logo)
    private var contentLayout: View = view.findViewById(R.id.quavitro_convui_message_content_layout)
    private val reasonLayout: Group = view.findViewById(R.id.quavitro_transfer_reason_layout)
    private val reason: TextView = view.findViewById(R.id.quavitro_transfer_reason_content)

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // no background on the message
    }

    /**
     * Passes fromName as the format argument of the string resource, then bolds and italicizes the
     * first occurrence of fromName in the result. For example, if the formatted text ends in
     * "Support" starting at index 15, the span covers 15 to 22. With SPAN_EXCLUSIVE_INCLUSIVE,
     * text inserted at the span's end takes the style but text inserted at its start does not.
     */
    private fun getFormattedContent(contentResId: Int, fromName: String): SpannableStringBuilder {
        val content = itemView.resources.getString(contentResId, fromName)
        val formattedString = content
        return SpannableStringBuilder(formattedString).apply {
            val start = indexOf(fromName)
            val end = start + fromName.length
            setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Works like getFormattedContent, but it formats with String.format and applies plain italic
     * to the first occurrence of the reason text.
     */
    private fun getFormattedReason(reasonContent: String): SpannableStringBuilder {
        val contentTemplate = itemView.resources.getString(R.string.quavitro_transfer_reason_message)
        val formattedString = String.format(contentTemplate, reasonContent)
        return SpannableStringBuilder(formattedString).apply {
            val start = indexOf(reasonContent)
            val end = start + reasonContent.length
            setSpan(
                StyleSpan(Typeface.ITALIC),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * The cast requires the content layout's background to be a GradientDrawable, or it throws
     * ClassCastException. Only the stroke is recolored, at the shared common stroke width. The
     * layout is then disabled.
     */
    private fun loadBackgroundColor(@ColorInt color: Int) {
        (contentLayout.background as GradientDrawable).apply {
            val borderStroke = itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width)
            setStroke(borderStroke, color)
        }
        contentLayout.isEnabled = false
    }

    /**
     * The logo drawable must be a LayerDrawable holding a GradientDrawable layer with this id.
     * Only that layer's fill is recolored, and the other layers are left as they are.
     */
    private fun loadLogoColor(@ColorInt color: Int) {
        with(transferLogo.drawable as LayerDrawable) {
            val background = findDrawableByLayerId(R.id.quavitro_ic_transfer_message_background) as GradientDrawable
            background.setColor(color)
        }
    }

    private fun loadTransferMessage(transferMessage: MessageKind.Transfer, conversationConfiguration: ConversationConfiguration) {
        messageTextView.text = getFormattedContent(R.string.quavitro_transfer_message, transferMessage.fromName)
        // When the typeface is null, both the message and reason views keep their current
        // typeface.
        configuration.typeface?.let {
            messageTextView.typeface = it
            reason.typeface = it
        }
    }

    private fun loadTransferReasonMessage(transferMessage: MessageKind.Transfer) {
        // Null and empty reasons both hide the Group, which hides every view it references. Both
        // branches set visibility explicitly, because the same holder can be bound to different
        // messages.
        if (transferMessage.reason.isNullOrEmpty()) {
            reasonLayout.visibility = View.GONE
        } else {
            reasonLayout.visibility = View.VISIBLE
            reason.text = getFormattedReason(transferMessage.reason)
        }
    }

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // The cast throws ClassCastException if the message kind is not Transfer. When the
        // outgoing color is null, the logo and border keep whatever colors they already had.
        super.bind(previousMessage, message, nextMessage)
        val transferMessage = message.messageKind as MessageKind.Transfer
        loadTransferMessage(transferMessage, configuration)
        loadTransferReasonMessage(transferMessage)
        val color = configuration.outgoingMessageConfiguration.backgroundColor
        color?.let {
            loadLogoColor(it)
            loadBackgroundColor(it)
        }
    }

    /**
     * Reads the rendered sentence, so it depends on bind having run first.
     */
    override fun getAccessibleText(message: Message): String {
        return messageTextView.text.toString()
    }
}
