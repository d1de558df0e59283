/*
 * Shows a horizontally paged bundle of generic cards or product offers, with an optional title
 * bubble above the pager. bind pads the pager from the viewport width so that the current card
 * sits on the sender's side. It also picks the adapter by message kind and sets the title text.
 * bindBackground then collapses or restores the title row in messageLayout, depending on whether a
 * non-blank title exists. applyAlignment pins the sender name, the state and the title to the
 * sender's edge, and the avatar is always suppressed.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.adapters.GenericCardBundleMessageAdapter
import com.quavitro.conversation.ui.adapters.ProductOfferBundleMessageAdapter
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.models.SenderAvatar
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.loadBubbleBackground

internal class BundleMessageViewHolder(
    view: View,
    private val viewportWidth: Int,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {

    private val titleView: AppCompatTextView = view.findViewById(R.id.quavitro_convui_bundle_title)
    /**
     * The title's layout height and bottom margin are captured at construction. This lets
     * bindBackground restore them after a title-less bundle has collapsed the row.
     */
    private val titleHeight: Int = titleView.layoutParams.height
    private val titleBottomMargin: Int =
        (titleView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    private val viewPager: ViewPager = view.findViewById(R.id.quavitro_convui_bundle_view_pager)

    /**
     * With an adapter of 3 pages this gives "3 items"; it is used both for the pager's content
     * description and for accessible text.
     */
    private fun buildItemCountDescription(): String {
        return "${viewPager.adapter?.count} items"
    }

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        super.bind(
            previousMessage = previousMessage,
            message = message,
            nextMessage = nextMessage
        )

        val messageKind = message.messageKind

        val isLeftAligned = message.isLeftAlignment
        val alignment = if (isLeftAligned) Alignment.LEFT else Alignment.RIGHT

        val cardWidth =
            viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_convui_message_card_width)
        val itemMargin =
            viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
        val sideMargin =
            viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)

        // Worked example: viewport 1080, card 800, side margin 48, item margin 16. A left-aligned
        // message gets left padding 48 - 16 = 32 and right padding 1080 - 800 - 48 - 16 = 216. A
        // right-aligned message swaps the two values.
        viewPager.setPadding(
            if (isLeftAligned) (sideMargin - itemMargin) else (viewportWidth - cardWidth - sideMargin - itemMargin),
            0,
            if (isLeftAligned) (viewportWidth - cardWidth - sideMargin - itemMargin) else (sideMargin - itemMargin),
            0
        )

        // Any kind other than CardBundle or ProductOfferBundle leaves the pager's adapter as it
        // was.
        if (messageKind is MessageKind.CardBundle) {
            viewPager.adapter = GenericCardBundleMessageAdapter(
                message = message,
                cards = messageKind.cards,
                messageListeners = listeners,
                alignment = alignment,
                configuration = configuration
            )
        } else if (messageKind is MessageKind.ProductOfferBundle) {
            viewPager.adapter = ProductOfferBundleMessageAdapter(
                message = message,
                productOffers = messageKind.productOffers,
                messageListeners = listeners,
                alignment = alignment,
                configuration = configuration
            )
        }
        // The offscreen limit equals the page count, so all pages are kept alive while swiping.
        viewPager.offscreenPageLimit = viewPager.adapter?.count ?: 0
        viewPager.contentDescription = buildItemCountDescription()

        // Only CardBundle carries a title; for product offers the title text is set to null.
        val title = if (messageKind is MessageKind.CardBundle) messageKind.title else null
        titleView.text = title

        titleView.setTextColor(configuration.textColorFor(message))

        configuration.typeface?.let { typeface ->
            titleView.typeface = typeface
        }
    }

    override fun bindBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val messageKind = message.messageKind
        val title = if (messageKind is MessageKind.CardBundle) messageKind.title else null

        // A missing or blank title removes the bubble, sets the title height to MATCH_CONSTRAINT
        // and zeroes its bottom margin. The else branch restores the captured values, so a
        // recycled holder always gets both settings rewritten.
        if (title.isNullOrBlank()) {
            titleView.background = null
            // The ConstraintSet is cloned from the current messageLayout, so constraints that
            // applyAlignment already set on it are carried over.
            ConstraintSet().apply {
                clone(messageLayout)
                constrainHeight(R.id.quavitro_convui_bundle_title, ConstraintSet.MATCH_CONSTRAINT)
                setMargin(R.id.quavitro_convui_bundle_title, ConstraintSet.BOTTOM, 0)
            }.applyTo(messageLayout)
        } else {
            // The colours come from configuration per message, in the same way that bind takes the
            // title text colour.
            val backgroundColorResId =
                configuration.backgroundColorFor(itemView.context, message)
            val strokeForegroundResId =
                configuration.strokeColorFor(message)
            val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT

            ConstraintSet().apply {
                clone(messageLayout)
                constrainHeight(R.id.quavitro_convui_bundle_title, titleHeight)
                setMargin(R.id.quavitro_convui_bundle_title, ConstraintSet.BOTTOM, titleBottomMargin)
            }.applyTo(messageLayout)

            titleView.loadBubbleBackground(
                backgroundColorResId,
                strokeForegroundResId,
                alignment,
                Position.ALONE
            )
        }
    }

    override fun bindAvatar(avatar: SenderAvatar?, shouldShow: Boolean) {
        // Both arguments are ignored: NoAvatar and false are always passed, so a bundle never
        // shows an avatar.
        super.bindAvatar(SenderAvatar.NoAvatar, false)
    }

    /**
     * For each of the three views, the constraint on the opposite side is cleared and the view is
     * attached to the parent's edge on the sender's side. Left alignment uses a zero margin and
     * right alignment uses the large common margin.
     */
    override fun applyAlignment(alignment: SenderAlignment) {
        ConstraintSet().apply {
            clone(messageLayout)
        }.apply {
            val isLeftAlignment = alignment == SenderAlignment.LEFT
            val toSide = if (isLeftAlignment) ConstraintSet.LEFT else ConstraintSet.RIGHT
            val fromSide = if (isLeftAlignment) ConstraintSet.RIGHT else ConstraintSet.LEFT

            val margin = if (isLeftAlignment) {
                0
            } else {
                itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
            }

            clear(R.id.quavitro_convui_sender_name, fromSide)
            connect(R.id.quavitro_convui_sender_name, toSide, ConstraintSet.PARENT_ID, toSide, margin)
            clear(R.id.quavitro_convui_message_state, fromSide)
            connect(R.id.quavitro_convui_message_state, toSide, ConstraintSet.PARENT_ID, toSide, margin)
            clear(R.id.quavitro_convui_bundle_title, fromSide)
            connect(R.id.quavitro_convui_bundle_title, toSide, ConstraintSet.PARENT_ID, toSide, margin)
        }.applyTo(messageLayout)
    }

    /**
     * The title is read from titleView after bind. For example, a bundle titled "Offers" with 3
     * pages gives "Offers \n 3 items".
     */
    override fun getAccessibleText(message: Message): String {
        return "${
            titleView.text
        } \n ${
            buildItemCountDescription()
        }"
    }
}
