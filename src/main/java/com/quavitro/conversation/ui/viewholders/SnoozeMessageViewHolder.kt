/*
 * Shows a snooze notice that names who snoozed the conversation, with the name in bold italic and
 * the logo and frame tinted with the accent color. bind formats the string resource with fromName,
 * styles the name, then recolors the logo's background layer and the content frame's stroke. There
 * is no per-message bubble background, and the accessible text is the formatted notice as
 * displayed.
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
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

internal class SnoozeMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {

    private val snoozeMessage: TextView = view.findViewById(R.id.quavitro_convui_snooze_message)
    private val snoozeLogo: ImageView = view.findViewById(R.id.quavitro_convui_snooze_logo)
    private val contentLayout: View = view.findViewById(R.id.quavitro_convui_message_content_layout)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val messageKind = message.messageKind as MessageKind.Snooze
        snoozeMessage.text = SpannableStringBuilder(itemView.resources.getString(R.string.quavitro_snooze_message, messageKind.fromName)).apply {
            // The span starts at the first place the name appears in the formatted text and runs
            // for the name's length. For example, "Ana" found at index 10 spans 10 to 13.
            val start = indexOf(messageKind.fromName)
            setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, start + messageKind.fromName.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        configuration.typeface?.also { snoozeMessage.typeface = it }
        val accentColor = configuration.accentColor
        // The logo drawable must be a LayerDrawable whose background layer is a GradientDrawable;
        // otherwise these casts throw.
        val snoozeLogoBackground = (snoozeLogo.drawable as LayerDrawable).findDrawableByLayerId(R.id.quavitro_convui_ic_snooze_message_background) as GradientDrawable
        snoozeLogoBackground.setColor(accentColor)
        (contentLayout.background as GradientDrawable).setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_common_stroke_width), accentColor)
        contentLayout.isEnabled = false
    }

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // Intentionally left empty
    }

    override fun getAccessibleText(message: Message): String {
        // This reads the view's current text, so it reflects whichever message was bound last.
        return snoozeMessage.text.toString()
    }
}
