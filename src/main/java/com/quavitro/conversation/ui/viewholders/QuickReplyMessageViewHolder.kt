/*
 * Renders a quick-reply message: a markdown text bubble with a vertical list of tappable choice
 * chips below it. bind casts the message kind to QuickReply, renders the text, then clears and
 * rebuilds one inflated chip per choice. bindBackground draws the bubble around the text view
 * only. applyAlignment sets the gravity of both parts, and getAccessibleText reads back the views
 * that bind filled, so it reflects the most recent bind.
 */
package com.quavitro.conversation.ui.viewholders

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.extensions.extractEmails
import com.quavitro.conversation.ui.extensions.extractPhoneNumbers
import com.quavitro.conversation.ui.extensions.extractLinks
import com.quavitro.conversation.ui.extensions.addLinks
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.loadBubbleBackground
import com.quavitro.conversation.ui.utils.createMarkwon
import com.quavitro.conversation.ui.utils.hasMarkdownSpans

internal class QuickReplyMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val messageText: TextView =
        view.findViewById(R.id.quavitro_convui_message_text)
    /**
     * The width from the inflated layout is captured once, at construction, so it can be restored
     * after a markdown message has widened the text view.
     */
    private val defaultMessageTextWidth: Int = messageText.layoutParams.width
    private val choicesLayout: LinearLayout =
        view.findViewById(R.id.quavitro_convui_message_quick_reply_choices_parent)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val quickReplyKind = message.messageKind as MessageKind.QuickReply
        renderMessageText(message, quickReplyKind)

        val alignment = message.sender.alignment
        // Chips from a previously bound message are removed first; without this, a recycled holder
        // would keep adding chips to the old ones.
        choicesLayout.removeAllViews()
        quickReplyKind.choices.forEach { choice ->
            choicesLayout.addView(createChoiceView(message, choice, alignment, quickReplyKind))
        }
    }

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val bgColor = configuration.backgroundColorFor(itemView.context, message)
        val strokeColor = configuration.strokeColorFor(message)
        val align = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        messageText.loadBubbleBackground(
            backgroundColorInt = bgColor,
            strokeColorInt = strokeColor,
            alignment = align,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage),
        )
    }

    private fun renderMessageText(message: Message, quickReplyKind: MessageKind.QuickReply) {
        // This is the same string as quickReplyKind.message. The raw source is used below to find
        // phone numbers, emails and web links, not the rendered markdown.
        val text = (message.messageKind as MessageKind.QuickReply).message
        // Links rendered from markdown report their target through onMessageLinkClicked as a
        // parsed Uri.
        createMarkwon(messageText.context) {
            listeners.onMessageLinkClicked(message, Uri.parse(it))
        }.setMarkdown(messageText, quickReplyKind.message)

        // Text with markdown spans is widened to the full width; plain text gets its own width
        // back.
        if (messageText.hasMarkdownSpans()) {
            val layoutParams = messageText.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            messageText.layoutParams = layoutParams
        } else if (messageText.layoutParams.width != defaultMessageTextWidth) {
            val layoutParams = messageText.layoutParams
            layoutParams.width = defaultMessageTextWidth
            messageText.layoutParams = layoutParams
        }

        val textColor: Int = configuration.textColorFor(message)
        messageText.setTextColor(textColor)
        // Links use the same color as the surrounding text rather than a separate link color.
        messageText.setLinkTextColor(textColor)
        configuration.typeface?.also { messageText.typeface = it }

        messageText.setOnLongClickListener {
            listeners.onMessageLongClicked(messageText, message)
            // Returning true consumes the long press, so it is not treated as a plain click as
            // well.
            true
        }
        messageText.setOnClickListener {
            listeners.onMessageClicked(messageText, message)
        }

        // All three kinds of detected link are joined into one list and added in a single call,
        // each reporting clicks the same way as the markdown links.
        val phoneNumbers = text.extractPhoneNumbers()
        val emails = text.extractEmails()
        val webLinks = text.extractLinks()
        messageText.addLinks(phoneNumbers.plus(emails).plus(webLinks)) {
            listeners.onMessageLinkClicked(message, Uri.parse(it))
        }
    }

    private fun createChoiceView(
        message: Message,
        choice: String,
        alignment: SenderAlignment,
        quickReplyKind: MessageKind.QuickReply
    ): TextView {
        // The chip is inflated without a parent, so its LinearLayout params are built by hand
        // below.
        val choiceView: TextView = View.inflate(itemView.context, R.layout.quavitro_convui_fast_reply_item, null) as TextView

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Only a bottom margin is set, which spaces the chips vertically; gravity keeps each
            // chip on the sender's side.
            setMargins(0, 0, 0, itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small))
            gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        }

        choiceView.text = choice
        choiceView.layoutParams = layoutParams

        val accentColor = configuration.accentColor
        // An alpha of 25 out of 255 gives about 10% opacity of the accent color, used as the
        // pressed tint.
        val accentColorLight = ColorUtils.setAlphaComponent(accentColor, 25)
        val windowBackgroundColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_windowBackgroundPrimary)
        val gradientDrawable = choiceView.background as GradientDrawable
        gradientDrawable.setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_common_stroke_width), accentColor)
        // ColorStateList uses the first state set that matches. The empty set matches any state,
        // so it must stay last; pressed, selected and activated chips get the light accent, and
        // all others get the window background.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )
        val colors = intArrayOf(
            accentColorLight,
            accentColorLight,
            accentColorLight,
            windowBackgroundColor
        )
        gradientDrawable.color = ColorStateList(colorStates, colors)

        configuration.typeface?.also { choiceView.typeface = it }

        // Each chip is newly inflated, so non-clickable choices need no listener cleared; they are
        // just disabled.
        if (quickReplyKind.clickable) {
            choiceView.isClickable = true
            choiceView.isEnabled = true
            choiceView.setOnClickListener {
                listeners.onMessageQuickReplyChoiceClicked(message, choice)
            }
        } else {
            choiceView.isClickable = false
            choiceView.isEnabled = false
        }

        return choiceView
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        // The base alignment runs first, then the text and the chip container take the matching
        // start or end gravity.
        super.applyAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END

        (messageText.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (choicesLayout.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    override fun getAccessibleText(message: Message): String {
        // Blank text is skipped. For text "Hi" and choices "Yes" and "No", the result is "Hi \n
        // Yes \n No". With blank text it is " Yes \n No", including the leading space.
        val messageContent = if (!messageText.text.isNullOrBlank()) {
            "${messageText.text} \n"
        } else ""

        // The chip labels are read from the views, so this relies on choicesLayout holding only
        // TextViews made by createChoiceView.
        val quickReplies = choicesLayout.children.map {
            (it as TextView).text
        }.joinToString(" \n ")
        return "$messageContent $quickReplies"
    }
}
