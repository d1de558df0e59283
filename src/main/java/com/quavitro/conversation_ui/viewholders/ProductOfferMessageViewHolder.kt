/*
 * Shows a product offer message by handing the ProductOffer kind to a ProductOfferView and
 * registering this holder as that view's click listener. bind casts the message kind, so only
 * ProductOffer messages may be bound here. Action taps flow from the view into
 * onProductOfferActionClicked and on to the shared messageListeners. Alignment sets the offer
 * view's gravity inside its FrameLayout, and the background override leaves bubble drawing to the
 * offer view itself.
 */
package com.quavitro.conversation_ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.models.SenderAlignment
import com.quavitro.conversation_ui.utils.Alignment
import com.quavitro.conversation_ui.views.ProductOfferView

internal class ProductOfferMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration),
    ProductOfferView.ProductOfferClickListener {

    private val productOfferView: ProductOfferView = view.findViewById(R.id.quavitro_product_offer)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        val productOffer = message.messageKind as MessageKind.ProductOffer
        // The listener is set on every bind, so a recycled view always reports to the holder
        // currently bound to it.
        productOfferView.setListener(this)
        productOfferView.load(productOffer)
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (productOfferView.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    override fun loadMessageBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        val position = message.getVerticalPosition(previousMessage, nextMessage)
        // Unlike split text-and-preview bubbles, the offer view draws the whole bubble, so it
        // receives the grouping position unchanged.
        productOfferView.loadMessageBubbleView(alignment, position)
    }

    override fun onProductOfferActionClicked(view: View, action: MessageAttachment.Action) {
        // The tapped view and its action are passed through as they are; this holder adds no
        // message context.
        messageListeners.onMessageActionClicked(view, action)
    }
}
