/*
 * Base view holder for one chat message row. bind fills the parts around the bubble (delivery
 * state, day header, sender name, avatar with presence and channel icon) and then hands the bubble
 * to the subclass. Within bind the steps run in this order: state and date text, typeface, avatar,
 * alignment through applyAlignment, the subclass's bindBackground, and finally the sender name.
 * Subclasses supply bindBackground and getAccessibleText, may extend bindAvatar or applyAlignment,
 * and can override the no-op action and search hooks. updateContentDescription is called
 * separately from bind and builds the row's spoken description from the same message.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.models.SenderAvatar
import com.quavitro.conversation.ui.utils.RoundedTransformation
import com.quavitro.conversation.ui.utils.getFormattedDate

internal abstract class MessageViewHolder(
    view: View,
    protected val listeners: MessageListeners,
    protected val configuration: ConversationConfiguration
) : RecyclerView.ViewHolder(view) {

    /**
     * root and messageLayout are declared non-null, so every layout given to a subclass must
     * contain them or construction fails. The three TextViews are nullable, so layouts may omit
     * them, and every use reaches them through ?.
     */
    private val root: LinearLayout = view.findViewById(R.id.quavitro_convui_message_root)
    protected val messageLayout: ConstraintLayout = view.findViewById(R.id.quavitro_convui_message_layout)
    private val stateTextView: TextView? = view.findViewById(R.id.quavitro_convui_message_state)
    private val dateTextView: TextView? = view.findViewById(R.id.quavitro_convui_message_date)
    private val senderNameTextView: TextView? = view.findViewById(R.id.quavitro_convui_sender_name)
    private val avatarLayout = view.findViewById<View>(R.id.quavitro_convui_message_avatar)
    private val avatarImageView = view.findViewById<ImageView>(R.id.quavitro_convui_conversation_item_avatar)
    private val presenceView = view.findViewById<View>(R.id.quavitro_convui_conversation_item_presence)
    private val channelIcon =
        view.findViewById<AppCompatImageView>(R.id.quavitro_convui_conversation_item_channel_icon)

    /**
     * Called from bind after alignment is applied, with both neighbours, so a subclass can shape
     * the bubble by its place in a run of messages.
     */
    abstract fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?)

    /**
     * Joins direction, subclass content and status into one string for accessibility services,
     * shaped as "<label> \n <content> \n <status>". For a received message the status is only its
     * sent time.
     */
    fun updateContentDescription(message: Message) {
        val who = if (message.isLeftAlignment) {
            root.context.getString(R.string.quavitro_conversation_message_received_label)
        } else root.context.getString(R.string.quavitro_conversation_message_sent_label)
        val content = getAccessibleText(message)
        val status = when (message.messageState) {
            MessageState.SENDING -> root.context.getString(R.string.quavitro_conversation_status_sending)
            MessageState.RECEIVED -> DateUtils.formatDateTime(
                itemView.context, message.sentDate.time, DateUtils.FORMAT_SHOW_TIME
            )
            MessageState.FAILURE -> root.context.getString(R.string.quavitro_conversation_status_failed)
        }

        root.contentDescription = "$who \n $content \n $status"
    }

    open fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // A forced-alone message counts as the end of its group whatever follows, and that decides
        // below whether the received time is shown.
        val isLastMessageOfGroup =
            message.forceAloneInGroup || message.isLastMessageOfGroup(nextMessage)

        // The click listener and drawables are cleared first because a recycled row may still
        // carry the retry icon and handler from a failed message bound earlier.
        stateTextView?.apply {
            setOnClickListener(null)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            when (message.messageState) {
                MessageState.SENDING -> {
                    text = itemView.resources.getString(R.string.quavitro_conversation_status_sending)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    isVisible = true
                }
                MessageState.RECEIVED -> {
                    text = DateUtils.formatDateTime(
                        itemView.context,
                        message.sentDate.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // A received time shows only under the last message of a group. Sending and
                    // failure states always show, so a failed message in the middle of a group
                    // still offers retry.
                    isVisible = isLastMessageOfGroup
                }
                MessageState.FAILURE -> {
                    text = itemView.resources.getString(R.string.quavitro_conversation_status_failed)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.quavitro_convui_ic_retry, 0)
                    compoundDrawablePadding = itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
                    // A tap on the failure state goes to the same listener as a tap on the
                    // message, with the state view as the source.
                    setOnClickListener { listeners.onMessageClicked(this, message) }
                    isVisible = true
                }
            }
        }

        dateTextView?.apply {
            text = getFormattedDate(itemView.context, message.sentDate)
            // The date header appears only when the previous message is not on the same day, so a
            // run of same-day messages gets a single header.
            isVisible = !message.isSameDays(previousMessage)
        }
        // Hidden here and shown again only at the end of bind, after bindBackground, when the
        // sender-name conditions there hold.
        senderNameTextView?.isVisible = false

        // A null typeface leaves each view's layout font untouched.
        configuration.typeface?.let {
            stateTextView?.typeface = it
            senderNameTextView?.typeface = it
            dateTextView?.typeface = it
        }

        val lastMessageOfGroup = message.isLastMessageOfGroup(nextMessage)
        // The avatar is shown only for left-aligned senders at the end of a group or when forced
        // alone. Other rows still pass through bindAvatar, which hides the avatar but keeps its
        // space.
        bindAvatar(
            message.sender.avatar,
            message.sender.alignment == SenderAlignment.LEFT &&
                (lastMessageOfGroup || message.forceAloneInGroup)
        )

        // Set on every bind so the callback captures the current message, not the one this
        // recycled row held before.
        avatarLayout.setOnClickListener {
            listeners.onMessageAvatarClicked(avatarLayout, message)
        }

        applyAlignment(message.sender.alignment)

        bindBackground(previousMessage, message, nextMessage)

        // The name label appears only above the first message of a group, only for senders other
        // than configuration.senderId, and only when the name is non-empty.
        if (message.isFirstMessageOfGroup(previousMessage) &&
            message.sender.id != configuration.senderId &&
            message.sender.displayName.isNotEmpty()
        ) {
            senderNameTextView?.apply {
                text = message.sender.displayName
                isVisible = true
                configuration.typeface?.let {
                    // Bold is applied only when a custom typeface is set. Otherwise the label
                    // keeps its style from the layout.
                    setTypeface(it, Typeface.BOLD)
                }
            }
        } else {
            senderNameTextView?.isVisible = false
        }
    }

    /**
     * NoAvatar removes the avatar from layout (GONE) and stops here. Any other avatar first gets
     * wrap-content width and then goes through the show or hide step below.
     */
    protected open fun bindAvatar(avatar: SenderAvatar?, shouldShow: Boolean) {
        if (avatar is SenderAvatar.NoAvatar) {
            avatarLayout.isVisible = false
            return
        } else {
            avatarLayout.apply {
                layoutParams = layoutParams?.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        }

        if (shouldShow) {
            presenceView.setBackgroundResource(
                when (avatar?.isPresent()) {
                    true -> R.drawable.quavitro_convui_message_avatar_presence_available
                    false -> R.drawable.quavitro_convui_message_avatar_presence_unavailable
                    null -> 0
                }
            )
            channelIcon.apply {
                // The icon view is hidden whenever getChannelIcon returns null, so a previous
                // row's icon does not remain.
                setImageDrawable(avatar?.getChannelIcon())
                isVisible = avatar?.getChannelIcon() != null
            }

            val placeholder = AppCompatResources.getDrawable(
                this.itemView.context,
                R.drawable.quavitro_convui_message_avatar_placeholder
            )
            // One placeholder covers loading, a null model and a failed load. CenterCrop runs
            // before RoundedTransformation, so the rounding applies to the cropped image.
            val options = RequestOptions()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .transform(
                    CenterCrop(),
                    RoundedTransformation(
                        itemView.context.resources.getDimension(R.dimen.quavitro_convui_message_avatar_size)
                            .toInt(),
                        0
                    )
                )

            // A Url avatar is loaded by its string form and an Image avatar by its value. Any
            // other avatar loads null, and Glide then shows the fallback placeholder.
            Glide.with(itemView.context)
                .load(
                    when (avatar) {
                        is SenderAvatar.Url -> avatar.value.toString()
                        is SenderAvatar.Image -> avatar.value
                        else -> null
                    }
                )
                .apply(options)
                .into(avatarImageView)

            avatarLayout.isVisible = true
        } else {
            // INVISIBLE keeps the avatar's space in the layout, unlike the GONE used for NoAvatar
            // above.
            avatarLayout.isInvisible = true
        }
    }

    /**
     * Rewrites horizontal constraints on a clone of the current set. start names the screen side
     * the bubble sits on and end the opposite side: for LEFT, start is LEFT and end is RIGHT; for
     * RIGHT they swap.
     */
    protected open fun applyAlignment(alignment: SenderAlignment) {
        val set = ConstraintSet()
        set.clone(messageLayout)

        val leftAligned = alignment == SenderAlignment.LEFT

        val start = if (leftAligned) {
            ConstraintSet.LEFT
        } else ConstraintSet.RIGHT
        val end = if (leftAligned) {
            ConstraintSet.RIGHT
        } else ConstraintSet.LEFT

        // Clearing the end side first matters on recycled rows. Without it, the constraint from
        // the opposite alignment would remain and tie the label to both edges of the content
        // layout.
        set.clear(R.id.quavitro_convui_sender_name, end)
        set.connect(
            R.id.quavitro_convui_sender_name,
            start,
            R.id.quavitro_convui_message_content_layout,
            start,
            0
        )

        set.clear(R.id.quavitro_convui_message_state, end)
        set.connect(
            R.id.quavitro_convui_message_state,
            start,
            R.id.quavitro_convui_message_content_layout,
            start,
            0
        )

        // Left bubbles start at the barrier's right edge and stop short of the parent by the
        // left-message end margin. Bias 0 keeps them at the left when they are narrower than that
        // span.
        if (leftAligned) {
            set.connect(
                R.id.quavitro_convui_message_content_layout,
                ConstraintSet.LEFT,
                R.id.quavitro_convui_barrier_start_left_aligned,
                ConstraintSet.RIGHT,
                0
            )
            set.connect(
                R.id.quavitro_convui_message_content_layout,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_left_message_margin_end)
            )
            set.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 0f)
        } else {
            // Right bubbles keep a start margin from the barrier's left edge and a large margin
            // from the parent's right edge. Bias 1 pushes them to the right.
            set.connect(
                R.id.quavitro_convui_message_content_layout,
                ConstraintSet.LEFT,
                R.id.quavitro_convui_barrier_start_left_aligned,
                ConstraintSet.LEFT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_right_message_margin_start)
            )
            set.connect(
                R.id.quavitro_convui_message_content_layout,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
            )
            set.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 1f)
        }

        // Nothing changes on screen until the edited set is applied back to messageLayout.
        set.applyTo(messageLayout)
    }

    /**
     * These are no-ops by default. Subclasses that support message actions or search highlighting
     * override them.
     */
    open fun bindMessageActions(
        message: Message,
        actions: Highlight.Actions,
    ) = Unit

    open fun highlightSearch(search: Highlight.Search) = Unit

    /**
     * Supplies the middle part of the description built by updateContentDescription.
     */
    protected abstract fun getAccessibleText(message: Message): String
}
