/*
 * Binds a plain text message, or a sent suggested reply, into a chat bubble. It renders markdown,
 * turns web links, emails and phone numbers into clickable links, and colors the bubble from
 * ConversationConfiguration. It also moves the bubble to the left or right side by rewriting
 * ConstraintSet constraints. This class extends MessageViewHolder and overrides its bind,
 * background and alignment hooks; bind calls super.bind before doing its own work. Because the
 * holder is recycled, every bind resets the bottom-action row and the feedback view. Only
 * left-aligned messages then turn those two back on.
 */
package com.quavitro.conversation.ui.viewholders

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.extensions.extractEmails
import com.quavitro.conversation.ui.extensions.extractPhoneNumbers
import com.quavitro.conversation.ui.extensions.extractLinks
import com.quavitro.conversation.ui.extensions.addLinks
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.loadBubbleBackground
import com.quavitro.conversation.ui.utils.createMarkwon
import com.quavitro.conversation.ui.utils.hasMarkdownSpans
import com.quavitro.conversation.ui.views.FeedbackLoopView

internal class TextMessageViewHolder(
    private val rootView: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(rootView, messageListeners, conversationConfiguration) {

    private val messageTextView: TextView = itemView.findViewById(R.id.quavitro_convui_message_text)
    /**
     * Captured from the inflated layout before any bind changes it, so that a plain-text message
     * can get its width back after a markdown message widened the view.
     */
    private val defaultMessageTextWidth: Int = messageTextView.layoutParams.width
    private val intentBadgeLeft: ImageView =
        itemView.findViewById(R.id.quavitro_convui_intent_badge_left)
    private val intentBadgeRight: ImageView =
        itemView.findViewById(R.id.quavitro_convui_intent_badge_right)
    private val messageBottomActionsLayout: LinearLayout =
        itemView.findViewById(R.id.quavitro_convui_message_bottom_actions)
    private val feedbackLoopView: FeedbackLoopView = itemView.findViewById(R.id.quavitro_convui_feedback)

    /**
     * Builds one action chip per BottomAction, in the order they appear in messageSideActions; any
     * other side-action type is ignored here.
     */
    private fun setupBottomActions(message: Message) {
        val bottomActions = message.messageSideActions.filterIsInstance<MessageSideAction.BottomAction>()

        // When there are no bottom actions the row is GONE and, after the next step, also empty.
        messageBottomActionsLayout.visibility = if (bottomActions.isNotEmpty()) View.VISIBLE else View.GONE

        messageBottomActionsLayout.removeAllViews()

        val accentColor = configuration.accentColor

        bottomActions.forEach { bottomAction ->
            val view = LayoutInflater.from(rootView.context)
                .inflate(R.layout.quavitro_convui_message_action_item, messageBottomActionsLayout, false)

            val containerFrameLayout = view.findViewById<FrameLayout>(R.id.quavitro_convui_action_item_container)
            // Alpha 25 and 50 of 255 are about 10% and 20% opacity. The resting chip gets the
            // lighter fill and a pressed, selected or activated chip gets the stronger one.
            val alphaTintColor = ColorUtils.setAlphaComponent(accentColor, 25)
            val alphaTintColorStronger = ColorUtils.setAlphaComponent(accentColor, 50)

            val backgroundShape = containerFrameLayout.background as GradientDrawable

            // States are matched in order, with the empty set last as the fallback for the resting
            // state.
            backgroundShape.color =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf()
                    ),
                    intArrayOf(
                        alphaTintColorStronger,
                        alphaTintColorStronger,
                        alphaTintColorStronger,
                        alphaTintColor
                    )
                )

            view.findViewById<TextView>(R.id.quavitro_convui_action_item_text_view).apply {
                setTextColor(accentColor)
                text = bottomAction.label
                configuration.typeface?.let {
                    // The bold style is only applied together with a configured typeface; without
                    // one, the layout's text style stays as it is.
                    setTypeface(it, Typeface.BOLD)
                }

                bottomAction.icon?.let {
                    // mutate() gives this icon its own state, so the tint does not spread to other
                    // users of the same drawable.
                    val icon = it.mutate()
                    DrawableCompat.setTint(icon, accentColor)
                    setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }
            }

            // The click is set on the whole container rather than the text view, and it reports
            // the specific action that was tapped.
            containerFrameLayout.setOnClickListener {
                listeners.onMessageSideActionClicked(message, bottomAction)
            }

            messageBottomActionsLayout.addView(view)
        }
    }

    override fun highlightSearch(search: Highlight.Search) {
        // No keyword list is available here, so highlighting always fails
        throw NullPointerException()
    }

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // Any other message kind ends the bind right after super.bind, leaving the text and the
        // side sections untouched.
        val messageText = when (val messageKind = message.messageKind) {
            is MessageKind.Text -> messageKind.content
            is MessageKind.SuggestedReplySent -> messageKind.reply.suggestedReply.text
            else -> return
        }

        // Resets the optional sections before the content is rendered; only the left-aligned
        // branch further down can make them visible again.
        messageBottomActionsLayout.visibility = View.GONE
        messageBottomActionsLayout.removeAllViews()
        feedbackLoopView.visibility = View.GONE

        // Markdown is rendered into the text view, and link clicks inside the markdown are
        // forwarded as a parsed Uri.
        createMarkwon(messageTextView.context) { listeners.onMessageLinkClicked(message, Uri.parse(it)) }
            .setMarkdown(messageTextView, messageText)

        // Text that contains markdown spans takes the full width. For example, if a markdown
        // message set MATCH_PARENT and the holder is then reused for plain text, the width is set
        // back to defaultMessageTextWidth; the params are only rewritten when the width actually
        // differs.
        if (messageTextView.hasMarkdownSpans()) {
            val layoutParams = messageTextView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            messageTextView.layoutParams = layoutParams
        } else if (messageTextView.layoutParams.width != defaultMessageTextWidth) {
            val layoutParams = messageTextView.layoutParams
            layoutParams.width = defaultMessageTextWidth
            messageTextView.layoutParams = layoutParams
        }

        // Links use the same color as the body text, so they do not stand out by color.
        val textColor = configuration.textColorFor(message)
        with(messageTextView) {
            setTextColor(textColor)
            setLinkTextColor(textColor)
            configuration.typeface?.let { typeface = it }
            // Returning true consumes the long press, so the normal click listener does not also
            // fire when the finger is lifted.
            setOnLongClickListener {
                listeners.onMessageLongClicked(messageTextView, message)
                true
            }
            setOnClickListener {
                listeners.onMessageClicked(messageTextView, message)
            }
        }

        // All three extractors scan the raw message string, not the rendered markdown, and their
        // results are added as links on top of the markdown output.
        val webMatches = messageText.extractLinks()
        val emailMatches = messageText.extractEmails()
        val phoneMatches = messageText.extractPhoneNumbers()

        val allMatches = webMatches + emailMatches + phoneMatches

        messageTextView.addLinks(allMatches) {
            listeners.onMessageLinkClicked(message, Uri.parse(it))
        }

        // Bottom actions and feedback belong to left-aligned messages only; the else branch
        // repeats the reset so right-aligned bubbles never show them.
        if (message.isLeftAlignment) {
            setupBottomActions(message)
            // Only the first FeedbackLoop side action is used; any further ones are ignored.
            val feedbackLoop = message.messageSideActions
                .filterIsInstance<MessageSideAction.FeedbackLoop>()
                .firstOrNull()

            feedbackLoopView.visibility = if (feedbackLoop != null) View.VISIBLE else View.GONE
            feedbackLoop?.let {
                feedbackLoopView.bind(message, it.feedback, listeners)
            }
        } else {
            messageBottomActionsLayout.visibility = View.GONE
            messageBottomActionsLayout.removeAllViews()
            feedbackLoopView.visibility = View.GONE
        }
    }

    /**
     * The bubble is drawn as the text view's background. Its shape depends on this message's
     * vertical position, which is worked out from the previous and next messages.
     */
    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val backgroundColor = configuration.backgroundColorFor(itemView.context, message)
        val strokeColor = configuration.strokeColorFor(message)
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        messageTextView.loadBubbleBackground(
            backgroundColorInt = backgroundColor,
            strokeColorInt = strokeColor,
            alignment = alignment,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
        // Both badges get the bubble color whichever side they are on, so their tint matches the
        // bubble.
        intentBadgeLeft.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        intentBadgeRight.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    /**
     * Copies the current constraints of messageLayout, rewires them for the requested side, and
     * applies them in one step at the end.
     */
    override fun applyAlignment(alignment: SenderAlignment) {
        val context = itemView.context
        val marginLarge = context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)

        val constraintSet = ConstraintSet().apply {
            clone(messageLayout)
        }

        // On the left side the content layout has bias 0, which pins it to the start. The sender
        // name, state and text are anchored after the start barrier with a large margin, and the
        // right badge sits between the text and the end barrier.
        if (alignment == SenderAlignment.LEFT) {
            constraintSet.apply {
                setHorizontalBias(R.id.quavitro_convui_message_content_layout, 0f)

                clear(R.id.quavitro_convui_sender_name, RIGHT)
                connect(
                    R.id.quavitro_convui_sender_name,
                    LEFT,
                    R.id.quavitro_convui_barrier_start_left_aligned,
                    RIGHT,
                    marginLarge
                )

                clear(R.id.quavitro_convui_message_state, RIGHT)
                connect(
                    R.id.quavitro_convui_message_state,
                    LEFT,
                    R.id.quavitro_convui_barrier_start_left_aligned,
                    RIGHT,
                    marginLarge
                )

                clear(R.id.quavitro_convui_message_text, LEFT)
                clear(R.id.quavitro_convui_message_text, RIGHT)
                connect(
                    R.id.quavitro_convui_message_text,
                    LEFT,
                    R.id.quavitro_convui_barrier_start_left_aligned,
                    RIGHT,
                    marginLarge
                )
                connect(
                    R.id.quavitro_convui_message_text,
                    RIGHT,
                    R.id.quavitro_convui_intent_badge_right,
                    LEFT,
                    0
                )
                setHorizontalBias(R.id.quavitro_convui_message_text, 0f)

                clear(R.id.quavitro_convui_intent_badge_right, LEFT)
                clear(R.id.quavitro_convui_intent_badge_right, RIGHT)
                connect(
                    R.id.quavitro_convui_intent_badge_right,
                    LEFT,
                    R.id.quavitro_convui_message_text,
                    RIGHT,
                    0
                )
                connect(
                    R.id.quavitro_convui_intent_badge_right,
                    RIGHT,
                    R.id.quavitro_convui_barrier_end_left_aligned,
                    RIGHT,
                    0
                )
                setHorizontalBias(R.id.quavitro_convui_intent_badge_right, 0f)

                // The feedback view is anchored just after the right badge, so it follows the
                // bubble on the left side.
                clear(R.id.quavitro_convui_feedback, LEFT)
                clear(R.id.quavitro_convui_feedback, RIGHT)
                connect(
                    R.id.quavitro_convui_feedback,
                    LEFT,
                    R.id.quavitro_convui_intent_badge_right,
                    RIGHT,
                    0
                )
            }
        } else {
            // Right alignment, revert constraints from left alignment
            constraintSet.apply {
                // Mirrors the left setup: bias 1 pushes content to the end, and the elements
                // anchor to the right-aligned end barrier with no margin. The feedback view's
                // constraints are not changed here, since bind hides that view for right-aligned
                // messages.
                setHorizontalBias(R.id.quavitro_convui_message_content_layout, 1f)

                clear(R.id.quavitro_convui_sender_name, LEFT)
                connect(
                    R.id.quavitro_convui_sender_name,
                    RIGHT,
                    R.id.quavitro_convui_barrier_end_right_aligned,
                    LEFT,
                    0
                )

                clear(R.id.quavitro_convui_message_state, LEFT)
                connect(
                    R.id.quavitro_convui_message_state,
                    RIGHT,
                    R.id.quavitro_convui_barrier_end_right_aligned,
                    LEFT,
                    0
                )

                clear(R.id.quavitro_convui_message_text, LEFT)
                clear(R.id.quavitro_convui_message_text, RIGHT)
                connect(
                    R.id.quavitro_convui_message_text,
                    RIGHT,
                    R.id.quavitro_convui_barrier_end_right_aligned,
                    LEFT,
                    0
                )
                connect(
                    R.id.quavitro_convui_message_text,
                    LEFT,
                    R.id.quavitro_convui_intent_badge_left,
                    RIGHT,
                    0
                )
                setHorizontalBias(R.id.quavitro_convui_message_text, 1f)

                // The left badge sits between the right-aligned start barrier and the text, with
                // bias 1 keeping it next to the bubble.
                clear(R.id.quavitro_convui_intent_badge_left, LEFT)
                clear(R.id.quavitro_convui_intent_badge_left, RIGHT)
                connect(
                    R.id.quavitro_convui_intent_badge_left,
                    RIGHT,
                    R.id.quavitro_convui_message_text,
                    LEFT,
                    0
                )
                connect(
                    R.id.quavitro_convui_intent_badge_left,
                    LEFT,
                    R.id.quavitro_convui_barrier_start_right_aligned,
                    RIGHT,
                    0
                )
                setHorizontalBias(R.id.quavitro_convui_intent_badge_left, 1f)
            }
        }
        // Nothing changes on screen until the edited set is applied to messageLayout.
        constraintSet.applyTo(messageLayout)
    }

    override fun getAccessibleText(message: Message): String {
        // Returns whatever the text view currently shows, meaning the rendered text from the last
        // bind, not text taken from the message argument.
        return messageTextView.text.toString()
    }

    override fun bindMessageActions(
        message: Message,
        actions: Highlight.Actions
    ) {
        // No action list is available here, so this always fails
        throw NullPointerException()
    }

    companion object
}
