package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.views.ProductOfferView

internal class ProductOfferMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val productOfferView: ProductOfferView =
        view.findViewById(R.id.quavitro_convui_product_offer)


    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // The cast throws if the message is not a product offer, so this holder must only be bound
        // to ProductOffer messages.
        val productOffer = message.messageKind as MessageKind.ProductOffer

        // The listener is replaced on every bind so that, in a recycled holder, an action click
        // reports the message bound now rather than an earlier one.
        productOfferView.setOnActionClickListener { action ->
            listeners.onProductOfferActionClicked(itemView, message, productOffer, action)
        }
        productOfferView.bind(productOffer, configuration)
    }

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val align = if (message.isLeftAlignment)  Alignment.LEFT else Alignment.RIGHT
        productOfferView.applyBackground(
            alignment = align,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage),
            quavitroBackgroundColor = null,
        )
    }


    override fun getAccessibleText(message: Message): String = productOfferView.getAccessibleText()

    override fun applyAlignment(alignment: SenderAlignment) {
        val isSentByAgent = alignment == SenderAlignment.LEFT
        val horizontalAnchor = if (isSentByAgent) LEFT else RIGHT
        val horizontalAnchorOpposite = if (isSentByAgent) RIGHT else LEFT

        // Starts from a copy of the current constraints, so only the links touched below change;
        // nothing takes effect until applyTo.
        val constraintSet = ConstraintSet().apply { clone(messageLayout) }

        val horizontalBarrier = if (isSentByAgent) R.id.quavitro_convui_barrier_start_left_aligned else PARENT_ID

        val largeMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
        val smallMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)


        // Drops the opposite side's link first; otherwise a constraint left from the other
        // alignment would pin the sender name to both sides.
        constraintSet.clear(R.id.quavitro_convui_sender_name, horizontalAnchorOpposite)
        constraintSet.connect(R.id.quavitro_convui_sender_name, horizontalAnchor, horizontalBarrier, RIGHT, largeMargin)

        constraintSet.clear(R.id.quavitro_convui_message_state, horizontalAnchorOpposite)
        constraintSet.connect(R.id.quavitro_convui_message_state, horizontalAnchor, horizontalBarrier, RIGHT, largeMargin)


        // The content keeps largeMargin - smallMargin toward its own side; a large margin of 16px
        // and a small one of 4px leave 12px.
        if (isSentByAgent) {
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, LEFT,
                horizontalBarrier, RIGHT, largeMargin - smallMargin
            )
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, RIGHT,
                PARENT_ID, RIGHT, itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_left_message_margin_end)
            )
            // A bias of 0 pushes content narrower than its anchors to the left edge; the else
            // branch uses 1 to push it right.
            constraintSet.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 0f)
        } else {
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, LEFT,
                horizontalBarrier, LEFT, itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_right_message_margin_start)
            )
            constraintSet.connect(
                R.id.quavitro_convui_message_content_layout, RIGHT,
                PARENT_ID, RIGHT, largeMargin - smallMargin
            )
            constraintSet.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 1f)
        }

        // Constraints are applied before the offer view's gravity is set, so it sits at the same
        // side inside its frame.
        constraintSet.applyTo(messageLayout)

        (productOfferView.layoutParams as FrameLayout.LayoutParams).gravity = if (isSentByAgent) Gravity.START else Gravity.END
    }
}
