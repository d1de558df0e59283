/*
 * Renders a snooze notice: a line of text from a string resource with the sender's name in bold
 * italic, next to a logo, inside an outlined content layout. bind runs the base bind, then fills
 * in the text. Only when a rightMessageBackgroundColor is configured does that one color fill the
 * logo's background layer and outline the content layout. The base background hook is overridden
 * with an empty body.
 */
package com.quavitro.conversation_ui.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration

class SnoozeMessageViewHolder(
  view: View,
  messageClickListener: MessageListeners,
  messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, messagesConfiguration) {

  private val messageTextView: TextView = view.findViewById(R.id.quavitro_snooze_message)
  private val snoozeLogo: ImageView = view.findViewById(R.id.quavitro_snooze_logo)
  private var contentLayout: View = view.findViewById(R.id.quavitro_message_content_layout)

  /**
   * The resource is formatted with fromName, and the style is applied to the first occurrence of
   * fromName in the result. For example, a five-character fromName found at index 10 gets styled
   * over 10 to 15.
   */
  private fun getFormattedContent(@StringRes contentResId: Int, fromName: String): SpannableStringBuilder {
    val template = itemView.resources.getString(contentResId, fromName)
    val text = template
    val spannableText = SpannableStringBuilder(text)
    val boldSpanStart = spannableText.indexOf(fromName)
    val boldSpanEnd = boldSpanStart + fromName.length
    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the style, while
    // text inserted at its start would not.
    spannableText.setSpan(StyleSpan(Typeface.BOLD_ITALIC), boldSpanStart, boldSpanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

    return spannableText
  }

  /**
   * This override has an empty body, so this holder draws no bubble background here. Its look
   * comes from the outline and logo colors set in bind.
   */
  override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {}

  /**
   * This sets only the stroke, at the common stroke width, and leaves the fill unchanged. It also
   * disables the content layout.
   */
  private fun loadBackgroundColor(@ColorInt color: Int) {
    (contentLayout.background as GradientDrawable)
      .setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_stroke_width), color)
    contentLayout.isEnabled = false
  }

  /**
   * Only the layer with the given id inside the logo's LayerDrawable is recolored. Any other
   * layers keep their colors.
   */
  private fun loadLogoColor(@ColorInt color: Int) {
    ((snoozeLogo.drawable as LayerDrawable)
      .findDrawableByLayerId(R.id.quavitro_ic_snooze_message_background) as GradientDrawable)
      .setColor(color)
  }

  private fun loadSnoozeMessage(snoozeMessage: MessageKind.SnoozeMessage, messagesConfiguration: MessagesConfiguration?) {
    messageTextView.text = getFormattedContent(R.string.quavitro_snooze_message, snoozeMessage.fromName)
    messagesConfiguration?.typeface?.let {
      messageTextView.typeface = it
    }
  }

  override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
    super.bind(previousMessage, message, nextMessage)
    // Any kind other than SnoozeMessage makes this cast throw ClassCastException.
    val messageKind = message.messageKind as MessageKind.SnoozeMessage
    loadSnoozeMessage(messageKind, messagesConfiguration)

    // Without a configured color, neither the logo nor the outline is recolored during this bind.
    messagesConfiguration?.rightMessageBackgroundColor?.let {
      loadLogoColor(it)
      loadBackgroundColor(it)
    }
  }
}
