/*
 * Shows an image message with Glide in a ShapeableImageView. bind sets a long-click handler,
 * clears any tap handler and starts a load, and the tap handler is attached again only once Glide
 * delivers the image. bindBackground shapes the corners from the sender side and the vertical
 * position, and applyAlignment moves the view to start or end.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.setCorners

internal class ImageMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val imageView: ShapeableImageView = view.findViewById(R.id.quavitro_message_image)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        imageView.setOnLongClickListener {
            listeners.onMessageLongClicked(imageView, message)
            // Returning true consumes the long press, so no click follows it.
            true
        }

        // Clearing here stops a recycled view from forwarding taps for the message it showed
        // before. It also keeps the placeholder untappable while the image loads.
        imageView.setOnClickListener(null)
        loadImage(message)
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        (imageView.layoutParams as FrameLayout.LayoutParams).gravity =
                if (alignment == SenderAlignment.LEFT) Gravity.START
                else Gravity.END
    }

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT

        imageView.setCorners(
            alignment,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

    private fun loadImage(message: Message) {
        val placeholder = AppCompatResources.getDrawable(itemView.context, R.drawable.quavitro_image_placeholder)
        val image = (message.messageKind as MessageKind.Image).image

        // The same placeholder is shown while loading and on error. Because onResourceReady is not
        // called on failure, a failed load stays without a tap handler.
        val builder = Glide.with(itemView.context).load(image.url).apply(
            RequestOptions().placeholder(placeholder)
                .error(placeholder)
        )

        // A mimeType such as image/gif takes the fitCenter path with a cross-fade, so the whole
        // frame is shown; every other type is cropped to fill the view.
        val target = if (image.mimeType.contains("gif")) {
            builder.fitCenter().transition(DrawableTransitionOptions.withCrossFade())
        } else {
            builder.centerCrop()
        }

        target.into(object : DrawableImageViewTarget(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)

                imageView.setOnClickListener {
                    listeners.onMessageClicked(imageView, message)
                }
            }
        })
    }

    override fun getAccessibleText(message: Message): String {
        // This reads the image name from the message, so it does not depend on the load having
        // finished.
        return (message.messageKind as MessageKind.Image).image.name
    }
}
