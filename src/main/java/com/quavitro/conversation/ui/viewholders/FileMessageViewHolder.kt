package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.loadBubbleBackground

internal class FileMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    messagesConfiguration: MessagesConfiguration?
) : MessageViewHolder(view, messageListeners, messagesConfiguration) {

    private val file: TextView = view.findViewById(R.id.quavitro_message_file)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        file.apply {
            // The holder must only be bound to FileMessage kinds. Any other kind throws
            // ClassCastException here.
            text = (message.messageKind as MessageKind.FileMessage).file.fileName

            setOnClickListener { messageListeners.onMessageClicked(file, message) }

            // This is the same colour used for the bubble in loadMessageBackground, so a
            // configured override changes icon, text and bubble together.
            val textColor =
                messagesConfiguration?.rightMessageBackgroundColor
                    ?: ContextCompat.getColor(
                        itemView.context,
                        R.color.quavitro_rightMessageBackgroundColor
                    )

            val drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.quavitro_common_compose_action_file_green
            )

            drawable?.let { unwrappedDrawable ->
                val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                DrawableCompat.setTint(wrappedDrawable, textColor)
                // The tinted icon is placed at the start of the file name. If the drawable cannot
                // be loaded, the text shows without an icon.
                setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
            }

            setTextColor(textColor)
            // Bold is applied only when a custom typeface is configured. Otherwise the layout's
            // own style stays.
            messagesConfiguration?.typeface?.let { setTypeface(it, Typeface.BOLD) }
        }
    }

    override fun loadMessageAlignment(alignment: SenderAlignment) {
        super.loadMessageAlignment(alignment)

        (file.layoutParams as FrameLayout.LayoutParams).gravity =
                if (alignment == SenderAlignment.LEFT) Gravity.START
                else Gravity.END
    }

    /**
     * The bubble colour comes from the right-message setting for both alignments.
     */
    override fun loadMessageBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val alignment = if (message.isLeftAlignment()) Alignment.LEFT else Alignment.RIGHT
        val color = messagesConfiguration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.quavitro_rightMessageBackgroundColor)
        file.loadBubbleBackground(
            ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundPrimary),
            ContextCompat.getColor(itemView.context, R.color.quavitro_windowBackgroundSecondary),
            color,
            alignment,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }
}
