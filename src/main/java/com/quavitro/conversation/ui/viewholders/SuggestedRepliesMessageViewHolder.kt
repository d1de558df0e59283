/*
 * Renders a suggested-replies message as one tappable text view per reply choice, all placed
 * inside a single LinearLayout. showSuggestedReplies empties that shared container and then calls
 * createReplyView for each choice in order. createReplyView styles each choice as an outlined chip
 * in the configured accent color. Tapping a chip reports both the message and the chosen reply to
 * MessageListeners.
 */
package com.quavitro.conversation.ui.viewholders

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SuggestedReply

internal class SuggestedRepliesMessageViewHolder(
    view: View,
    private val messageListeners: MessageListeners,
    private val conversationConfiguration: ConversationConfiguration
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once when the holder is built, then reused every time the holder is bound to
     * another message.
     */
    private val choicesParent = itemView.findViewById<LinearLayout>(
        R.id.quavitro_convui_message_suggested_reply_choices_parent
    )

    fun showSuggestedReplies(message: Message) {
        // The cast throws if the message is of any other kind, so this holder must only be bound
        // to SuggestedReplies messages.
        val suggestedRepliesMessage = message.messageKind as MessageKind.SuggestedReplies
        // The holder is recycled, so the previous message's chips must be removed first; with an
        // empty choice list the container simply stays empty.
        choicesParent.removeAllViews()

        suggestedRepliesMessage.choices.forEach {
            val choiceView = createReplyView(message, it)
            choicesParent.addView(choiceView)
        }
    }

    private fun createReplyView(message: Message, choice: SuggestedReply): TextView {
        // Inflating with a null parent drops the layout's own layout params, so explicit params
        // are built and set below.
        val textView = View.inflate(itemView.context, R.layout.quavitro_convui_fast_reply_item, null) as TextView

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.bottomMargin =
                itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
            it.gravity = Gravity.END
        }

        with(textView) {
            text = choice.text
            setLayoutParams(layoutParams)
            val tintColor = conversationConfiguration.accentColor
            val primaryWindowBackground =
                ContextCompat.getColor(context, R.color.quavitro_convui_windowBackgroundPrimary)
            // Alpha 25 of 255 (about 10% opacity) gives the faint accent fill used for the
            // pressed, selected and activated states.
            val alphaTintColor = ColorUtils.setAlphaComponent(tintColor, 25)
            // The inflated item layout must use a GradientDrawable background, otherwise this cast
            // throws.
            val backgroundShape = background as GradientDrawable
            backgroundShape.setStroke(
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_common_stroke_width),
                tintColor
            )
            // Each color matches the state set at the same index in the states array below.
            val colors = intArrayOf(
                alphaTintColor,
                alphaTintColor,
                alphaTintColor,
                primaryWindowBackground
            )
            // ColorStateList takes the first state set that matches, and an empty set matches
            // anything, so it must come last; an idle chip shows the window background, a pressed
            // one shows the faint tint.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
            )
            backgroundShape.color =
                ColorStateList(states, colors)
            // The typeface is only overridden when one is configured; otherwise the layout's own
            // typeface is kept.
            conversationConfiguration.typeface?.let { typeface = it }
            isClickable = true
            isEnabled = true
            setOnClickListener {
                messageListeners.onMessageSuggestedReplyChoiceClicked(
                    message, choice
                )
            }
        }
        return textView
    }
}
