/*
 * Binds one chat message row in a RecyclerView and leaves the bubble background to subclasses. The
 * adapter calls bind with the message and its previous and next neighbours. bind uses the
 * neighbours to decide grouping: whether a date header appears, whether the sender name shows,
 * whether the avatar shows and whether a received time shows. Because holders are recycled, each
 * bind resets listeners, drawables, visibilities and constraints, so nothing carries over from the
 * row bound before. The status, date and sender-name views are read with safe calls, so layouts
 * may leave them out.
 */
package com.quavitro.conversation_ui.viewholders

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.models.SenderAvatar
import com.quavitro.conversation_ui.utils.RoundedTransformation
import com.quavitro.conversation_ui.utils.getFormattedDate

abstract class MessageViewHolder(
    view: View,
    protected val messageListeners: MessageListeners,
    protected val messagesConfiguration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {

    /**
     * Subclasses can reach this layout through the protected field. loadMessageAlignment clones
     * its constraints, changes them and applies them back on every bind.
     */
    protected var layout = view.findViewById<ConstraintLayout>(R.id.quavitro_message_layout)
    private val statusTextView = view.findViewById<TextView>(R.id.quavitro_message_state)
    private val dateHeaderTextView = view.findViewById<TextView>(R.id.quavitro_message_date)
    private val senderNameTextView = view.findViewById<TextView>(R.id.quavitro_sender_name)

    /**
     * Visibility is toggled on this container, not on the image view inside it, so the whole
     * avatar block shows or hides together.
     */
    private val avatarLayout = view.findViewById<View>(R.id.quavitro_message_avatar)
    private val avatar = view.findViewById<ImageView>(R.id.quavitro_conversation_item_avatar)
    private val presence = view.findViewById<View>(R.id.quavitro_conversation_item_presence)

    private fun loadAvatar(senderAvatar: SenderAvatar, displayAvatar: Boolean) {
        if (displayAvatar) {
            presence.visibility = View.GONE

            // The same drawable is used as the placeholder, fallback and error image, so a null
            // model or a failed load still shows it.
            val defaultAvatar =
                AppCompatResources.getDrawable(itemView.context, R.drawable.quavitro_message_avatar_placeholder)

            val requestOptions = RequestOptions()
                .placeholder(defaultAvatar)
                .fallback(defaultAvatar)
                .error(defaultAvatar)
                .transform(
                    CenterCrop(),
                    RoundedTransformation(
                        itemView.context.resources.getDimension(R.dimen.quavitro_message_avatar_size).toInt(),
                        0,
                        0
                    )
                )

            Glide.with(itemView.context)
                .load(
                    when (senderAvatar) {
                        is SenderAvatar.Url -> senderAvatar.value.toString()
                        is SenderAvatar.Image -> senderAvatar.value
                        else -> null
                    }
                )
                .apply(requestOptions)
                .into(avatar)

            avatarLayout.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the avatar's space. Message content is connected to the avatar
            // barrier, so grouped rows without an avatar stay at the same offset as the row that
            // has one.
            avatarLayout.visibility = View.INVISIBLE
        }
    }

    private fun loadDate(previousMessage: Message?, currentMessage: Message) {
        // The header is shown when isSameDays reports a different day than the previous message.
        // For the first item, previousMessage is null, and isSameDays decides what that means.
        if (!currentMessage.isSameDays(previousMessage)) {
            dateHeaderTextView?.text = getFormattedDate(itemView.context, currentMessage.sentDate)
            dateHeaderTextView?.visibility = View.VISIBLE
        } else {
            dateHeaderTextView?.visibility = View.GONE
        }
    }

    /**
     * Only the status, sender-name and date views get the configured typeface here; the message
     * body is not touched.
     */
    private fun setFont(typeface: Typeface) {
        statusTextView?.typeface = typeface
        senderNameTextView?.typeface = typeface
        dateHeaderTextView?.typeface = typeface
    }

    private fun setSenderNameIfNeeded(previousMessage: Message?, currentMessage: Message) {
        // All three tests must pass: the message starts a group, is not from mySenderId, and has a
        // non-empty name. If there is no configuration, the id is compared against null, so the
        // "not mine" test passes for any non-null id.
        if (currentMessage.isFirstMessageOfGroup(previousMessage) &&
            currentMessage.sender.id != messagesConfiguration?.mySenderId &&
            currentMessage.sender.displayName.isNotEmpty()
        ) {
            senderNameTextView?.text = currentMessage.sender.displayName
            senderNameTextView?.visibility = View.VISIBLE
        } else {
            senderNameTextView?.visibility = View.GONE
        }
    }

    open fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // This value becomes setStatusVisible in loadStatus. For RECEIVED messages, the time
        // therefore shows only on the last message of a group or on a message forced to stand
        // alone.
        val areTwoMessagesEnoughToBeGrouped = message.forceToBeAloneOnItsGroup || message.isLastMessageOfGroup(nextMessage)

        statusTextView?.let {
            loadStatus(statusTextView, message, areTwoMessagesEnoughToBeGrouped)
        }
        loadDate(previousMessage, message)
        // The name is hidden first; setSenderNameIfNeeded makes the final decision at the end of
        // bind.
        senderNameTextView?.visibility = View.GONE
        messagesConfiguration?.typeface?.let {
            setFont(it)
        }

        // The avatar appears only for left-aligned senders, and only on the last message of a
        // group or on a forced-alone message. Right-aligned rows always hide it, keeping its
        // space.
        message.isLastMessageOfGroup(nextMessage).also { isLastMessageOfGroup ->
            loadAvatar(
                senderAvatar = message.sender.avatar,
                displayAvatar = message.sender.alignment == SenderAlignment.LEFT &&
                        (isLastMessageOfGroup || message.forceToBeAloneOnItsGroup)
            )
        }

        // The listener is set again on each bind so the click reports the message currently bound,
        // not the one from a recycled row.
        avatarLayout.setOnClickListener {
            messageListeners.onMessageAvatarClicked(avatarLayout, message)
        }

        // Alignment runs before loadMessageBackground, so subclasses draw the background with the
        // new constraints already applied.
        loadMessageAlignment(message.sender.alignment)
        loadMessageBackground(previousMessage, message, nextMessage)

        setSenderNameIfNeeded(previousMessage, message)
    }

    /**
     * Update messageListLayout UI depending on message sender alignment
     * @param alignment
     */
    protected open fun loadMessageAlignment(alignment: SenderAlignment) {
        val constraintSet = ConstraintSet()
        // Cloning starts from the layout's current constraints. Only the anchors changed below
        // differ when applyTo writes them back.
        constraintSet.clone(layout)

        val contentLayoutAlignedLeft = alignment == SenderAlignment.LEFT

        // For right-aligned senders these two sides swap. The name and status then attach their
        // RIGHT edge to the content's RIGHT edge, which is its outer side.
        val canBindMessageBoxToLeft: Int = if (contentLayoutAlignedLeft) ConstraintSet.LEFT else ConstraintSet.RIGHT
        val canBindMessageBoxToRight: Int = if (contentLayoutAlignedLeft) ConstraintSet.RIGHT else ConstraintSet.LEFT

        val messageContentLayoutId = R.id.quavitro_message_content_layout

        // Bind name (if any) at left or right of the message (depending on the sender)
        constraintSet.apply {
            // The opposite side is cleared before connecting. Otherwise a recycled row that
            // switched alignment would keep constraints on both sides.
            clear(R.id.quavitro_sender_name, canBindMessageBoxToRight)

            connect(
                R.id.quavitro_sender_name, canBindMessageBoxToLeft,
                messageContentLayoutId, canBindMessageBoxToLeft, 0
            )

            // Bind message status at left or right of the message (depending on the sender)
            clear(R.id.quavitro_message_state, canBindMessageBoxToRight)

            connect(
                R.id.quavitro_message_state, canBindMessageBoxToLeft,
                messageContentLayoutId, canBindMessageBoxToLeft, 0
            )

            // Bind message content layout at left or right of the screen
            // (depending on the sender)
            if (contentLayoutAlignedLeft) {
                // Left-aligned content starts after the avatar barrier and ends at the parent with
                // the left end margin. A bias of 0 packs it against the avatar side.
                connect(
                    messageContentLayoutId,
                    ConstraintSet.LEFT,
                    R.id.quavitro_avatar_barrier,
                    ConstraintSet.RIGHT,
                    0
                )

                connect(
                    messageContentLayoutId,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    itemView.resources.getDimensionPixelSize(R.dimen.quavitro_left_message_margin_end)
                )

                setHorizontalBias(
                    messageContentLayoutId,
                    0f
                )
            } else {
                // Right-aligned content spans from the parent start (with its margin) to the
                // parent end (with the large margin). A bias of 1 pushes it to the right.
                connect(
                    messageContentLayoutId,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    itemView.resources.getDimensionPixelSize(R.dimen.quavitro_right_message_margin_start)
                )

                connect(
                    messageContentLayoutId,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
                )

                setHorizontalBias(
                    messageContentLayoutId,
                    1f
                )
            }
        }

        constraintSet.applyTo(layout)
    }

    /**
     * Subclasses receive both neighbours so the background can vary with the message's position in
     * its group.
     */
    abstract fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    )

    /**
     * Set status text depending on the message state.
     * @param statusTextView
     * @param message
     * @param setStatusVisible
     */
    open fun loadStatus(statusTextView: TextView, message: Message, setStatusVisible: Boolean) {
        // The listener and drawables are cleared first. A row that last showed FAILURE and is
        // reused for another state would otherwise keep the retry icon and its click handler.
        statusTextView.setOnClickListener(null)
        statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        when (message.messageState) {
            MessageState.SENDING -> {
                statusTextView.text = itemView.resources.getString(R.string.quavitro_conversation_status_sending)
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                statusTextView.visibility = View.VISIBLE
            }

            MessageState.RECEIVED -> {
                // Only the time of day from sentDate is shown, formatted for the device's locale
                // and 12/24-hour setting.
                statusTextView.text = DateUtils.formatDateTime(itemView.context, message.sentDate.time, DateUtils.FORMAT_SHOW_TIME)
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                statusTextView.visibility = if (setStatusVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            MessageState.FAILURE -> {
                statusTextView.text = itemView.resources.getString(R.string.quavitro_conversation_status_failed)
                // The retry icon sits on the end side of the text. Tapping the status forwards the
                // view and message to onMessageClicked.
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.quavitro_ic_retry, 0)
                statusTextView.compoundDrawablePadding =
                    itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
                statusTextView.setOnClickListener {
                    messageListeners.onMessageClicked(statusTextView, message)
                }
                statusTextView.visibility = View.VISIBLE
            }
        }
    }
}
