package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.views.GenericCardView

internal class GenericCardMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageClickListener, messagesConfiguration),
    GenericCardView.GenericCardClickListener {

    private val genericCardView: GenericCardView = view.findViewById(R.id.quavitro_generic_card)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // The holder must only be bound to Card kinds. Any other kind throws ClassCastException
        // here.
        val cardMessage = message.messageKind as MessageKind.Card

        genericCardView.apply {
            // The listener is set again on every bind, so card actions always reach this holder's
            // messageListeners through onGenericCardActionClicked.
            setListener(this@GenericCardMessageViewHolder)
            load(cardMessage)
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)

        (genericCardView.layoutParams as FrameLayout.LayoutParams).gravity =
                if (alignment == SenderAlignment.LEFT) Gravity.START
                else Gravity.END
    }

    override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val alignment = if (message.isLeftAlignment()) Alignment.LEFT else Alignment.RIGHT
        // The card view draws its own bubble from alignment and vertical position, with no
        // separate background on the holder.
        genericCardView.loadMessageBubbleView(alignment, message.getVerticalPosition(previousMessage, nextMessage))
    }

    override fun onGenericCardActionClicked(view: View, action: MessageAttachment.Action) {
        messageListeners.onMessageActionClicked(view, action)
    }
}
