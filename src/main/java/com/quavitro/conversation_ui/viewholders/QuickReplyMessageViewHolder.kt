/*
 * Renders a quick-reply message as a text bubble followed by one freshly inflated TextView per
 * choice. bind runs the base bind first, then sets the text, its colors and its listeners, and
 * then rebuilds the choice list. The alignment and background hooks override the base ones: they
 * push the text and the choices to the start or end edge and draw the bubble in the left or right
 * color. Choices are enabled only on left-aligned messages, and a tap passes the chosen string to
 * the listener. When a rightMessageBackgroundColor is configured, it colors the choice outlines
 * and text and also the right bubble.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.utils.loadBubbleBackground

class QuickReplyMessageViewHolder(
  view: View,
  messageListeners: MessageListeners,
  messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {

  private val messageTextView: TextView = view.findViewById(R.id.quavitro_message_text)
  private var choicesLayout: LinearLayout = view.findViewById(R.id.quavitro_message_quick_reply_choices_parent)

  /**
   * The view is inflated with no parent, so it has no layout params yet and needs its own. Gravity
   * mirrors the sender side: LEFT maps to START, and any other value maps to END.
   */
  private fun inflateChoiceTextView(choice: String, alignment: SenderAlignment): TextView {
    val choiceTextView = View.inflate(
      itemView.context,
      R.layout.quavitro_message_quick_reply_text_view,
      null
    ) as TextView
    choiceTextView.layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      bottomMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
      gravity = if (alignment == SenderAlignment.LEFT) {
        Gravity.START
      } else {
        Gravity.END
      }
    }

    choiceTextView.text = choice
    // The cast needs the inflated layout's background to be a GradientDrawable. The configured
    // color sets its stroke and the text and link colors. Without it, the layout's own colors
    // stay.
    messagesConfiguration?.rightMessageBackgroundColor?.apply {
      (choiceTextView.background as GradientDrawable).setStroke(
        itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width),
        this
      )
      choiceTextView.setTextColor(this)
      choiceTextView.setLinkTextColor(this)
    }

    // Choices can only be picked when they were sent by the other side
    if (alignment == SenderAlignment.LEFT) {
      choiceTextView.isClickable = true
      choiceTextView.isEnabled = true
      choiceTextView.setOnClickListener {
        messageListeners.onMessageQuickReplyChoiceClicked(choice)
      }
    } else {
      choiceTextView.isClickable = false
      choiceTextView.isEnabled = false
    }

    messagesConfiguration?.typeface?.let {
      choiceTextView.typeface = it
    }

    return choiceTextView
  }

  private fun loadChoices(alignment: SenderAlignment, quickReplyMessage: MessageKind.QuickReplyMessage) {
    // Views from an earlier bind of this recycled holder are removed first, or choices would pile
    // up across binds. An empty choices list leaves the layout empty.
    choicesLayout.removeAllViews()
    quickReplyMessage.choices.forEach { choice ->
      val qrTextView = inflateChoiceTextView(choice, alignment)
      choicesLayout.addView(qrTextView)
    }
  }

  private fun loadQuickReplyMessage(message: Message, quickReplyMessage: MessageKind.QuickReplyMessage, messagesConfiguration: MessagesConfiguration?) {
    messageTextView.text = quickReplyMessage.message

    // Left messages use the primary text color and right messages use the right-message text
    // color. The same value goes to links, so links do not stand out in a different color.
    val textColor = if (message.isLeftAlignment) {
      ContextCompat.getColor(itemView.context, R.color.quavitro_textColorPrimary)
    } else {
      ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageTextColor)
    }

    messageTextView.setTextColor(textColor)
    messageTextView.setLinkTextColor(textColor)

    // The long-click listener returns true, so a long press is not also reported as a click.
    messageTextView.setOnLongClickListener {
      messageListeners.onMessageLongClicked(messageTextView, message)
      return@setOnLongClickListener true
    }
    messageTextView.setOnClickListener { messageListeners.onMessageClicked(messageTextView, message) }

    messagesConfiguration?.typeface?.let {
      messageTextView.typeface = it
    }
  }

  override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
    super.bind(previousMessage, message, nextMessage)
    // This holder must only get QuickReplyMessage kinds; any other kind makes this cast throw
    // ClassCastException.
    val messageKind = message.messageKind as MessageKind.QuickReplyMessage
    loadQuickReplyMessage(message, messageKind, messagesConfiguration)
    // Choices take their side from sender.alignment, while the text and bubble colors use
    // message.isLeftAlignment.
    loadChoices(message.sender.alignment, messageKind)
  }

  /**
   * Both casts need the text view and the choices layout to sit in a LinearLayout. Their params
   * are changed in place.
   */
  override fun loadMessageAlignment(alignment: SenderAlignment) {
    super.loadMessageAlignment(alignment)
    val gravity = if (alignment == SenderAlignment.LEFT) {
      Gravity.START
    } else {
      Gravity.END
    }
    (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    (choicesLayout.layoutParams as LinearLayout.LayoutParams).gravity = gravity
  }

  override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
    val backgroundColor = if (message.isLeftAlignment) {
      ContextCompat.getColor(itemView.context, R.color.quavitro_leftMessageBackgroundColor)
    } else {
      // Right bubbles prefer the configured color and fall back to the resource. Left bubbles
      // always use the resource color.
      messagesConfiguration?.rightMessageBackgroundColor ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
    }
    val alignment = if (message.isLeftAlignment) {
      Alignment.LEFT
    } else {
      Alignment.RIGHT
    }
    // The bubble shape takes its vertical position from previousMessage and nextMessage, and null
    // is passed as the second argument.
    messageTextView.loadBubbleBackground(
      backgroundColor,
      null,
      alignment,
      message.getVerticalPosition(previousMessage, nextMessage)
    )
  }
}
