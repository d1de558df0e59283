/*
 * Shows a paged bundle of cards or product offers in a ViewPager. bind pads the pager toward the
 * sender's side, then installs an adapter chosen by message kind and gives it the listeners, the
 * side and the vertical position. loadMessageAlignment rewires the constraints of the sender name,
 * message state and content layout for the chosen side.
 */
package com.quavitro.conversation_ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.adapters.GenericCardBundleMessageAdapter
import com.quavitro.conversation_ui.adapters.ProductOfferBundleMessageAdapter
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment

internal class BundleMessageViewHolder(
    view: View,
    private val parentWidth: Int,
    messageClickListener: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, messagesConfiguration) {

    private val viewPager: ViewPager = view.findViewById(R.id.quavitro_bundle_view_pager)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        val isLeftAlignment = message.isLeftAlignment()

        viewPager.apply {
            val messageCardWidth = context.resources
                .getDimensionPixelSize(R.dimen.quavitro_message_card_width)

            // Space for the avatar plus two large margins.
            val sidePadding = context.resources
                .getDimensionPixelSize(R.dimen.quavitro_message_avatar_size) + context.resources
                .getDimensionPixelSize(R.dimen.quavitro_common_margin_large) + context.resources
                .getDimensionPixelSize(R.dimen.quavitro_common_margin_large)

            // Example with parentWidth 1080, card width 800, avatar 100, large margin 40 and
            // medium margin 20: sidePadding is 180. A left-aligned message gets padding 180 and
            // 1080−800−180−20 = 80, and a right-aligned one gets 1080−800−40 = 240 and 20, leaving
            // an 820 pixel content area.
            val leftPadding: Int = when {
                isLeftAlignment -> sidePadding
                else -> (parentWidth - messageCardWidth - context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large))
            }
            val rightPadding: Int = when {
                isLeftAlignment -> parentWidth - messageCardWidth - sidePadding - context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_medium)
                else -> context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_medium)
            }

            setPadding(leftPadding, 0, rightPadding, 0)
        }

        // Only CardBundle and ProductOfferBundle install an adapter; for any other kind the pager
        // keeps the adapter it already had.
        when (val messageKind = message.messageKind) {
            is MessageKind.CardBundle -> {
                viewPager.adapter = GenericCardBundleMessageAdapter(
                    messageKind.cards,
                    messageListeners,
                    if (message.isLeftAlignment()) Alignment.LEFT else Alignment.RIGHT,
                    verticalPosition
                )
            }
            is MessageKind.ProductOfferBundle -> {
                viewPager.adapter = ProductOfferBundleMessageAdapter(
                    messageKind.productOffers,
                    messageListeners,
                    if (message.isLeftAlignment()) Alignment.LEFT else Alignment.RIGHT,
                    verticalPosition
                )
            }
        }

        // The limit equals the page count, because or(0) leaves it unchanged, so every page stays
        // built. With no adapter the limit is 0.
        viewPager.offscreenPageLimit = viewPager.adapter?.count?.or(0) ?: 0
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        val isLeftAlignment = alignment == SenderAlignment.LEFT

        // Cloning copies the current constraints of layout, so applyTo writes back only the
        // changes made below.
        ConstraintSet().apply {
            clone(layout)

            // Each branch clears the opposite side of the name and state before connecting the new
            // side, so a recycled row last aligned the other way is not held to both sides.
            if (isLeftAlignment) {
                clear(R.id.quavitro_sender_name, ConstraintSet.RIGHT)
                connect(R.id.quavitro_sender_name, ConstraintSet.LEFT, R.id.quavitro_avatar_barrier, ConstraintSet.RIGHT, 0)
                clear(R.id.quavitro_message_state, ConstraintSet.RIGHT)
                connect(R.id.quavitro_message_state, ConstraintSet.LEFT, R.id.quavitro_avatar_barrier, ConstraintSet.RIGHT, 0)
                // With the content stretched between both parent edges, bias 0 pushes it to the
                // start and bias 1 to the end.
                connect(R.id.quavitro_message_content_layout, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                connect(R.id.quavitro_message_content_layout, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                setHorizontalBias(R.id.quavitro_message_content_layout, 0f)
            } else {
                clear(R.id.quavitro_sender_name, ConstraintSet.LEFT)
                connect(R.id.quavitro_sender_name, ConstraintSet.RIGHT, R.id.quavitro_message_content_layout, ConstraintSet.RIGHT, itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large))
                clear(R.id.quavitro_message_state, ConstraintSet.LEFT)
                connect(R.id.quavitro_message_state, ConstraintSet.RIGHT, R.id.quavitro_message_content_layout, ConstraintSet.RIGHT, itemView.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large))
                connect(R.id.quavitro_message_content_layout, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                connect(R.id.quavitro_message_content_layout, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                setHorizontalBias(R.id.quavitro_message_content_layout, 1f)
            }

            applyTo(layout)

            (viewPager.layoutParams as FrameLayout.LayoutParams).gravity =
                    if (isLeftAlignment) Gravity.START
                    else Gravity.END
        }
    }

    /**
     * The background is left untouched; the adapters receive the alignment and vertical position
     * in bind instead.
     */
    override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // Nothing to do here
    }
}
