package com.quavitro.conversation.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.utils.StringUtils
import com.quavitro.conversation.ui.views.TypewriterView
import com.quavitro.conversation.ui.views.WaitingDotsView

/**
 * Until content has been shown once, text is set directly rather than typed, so a freshly bound
 * holder does not animate text that was already there.
 */
internal class TypingIndicatorMessageViewHolder(view: View, private val messagesConfiguration: MessagesConfiguration?) : RecyclerView.ViewHolder(view) {

    private var typewriterView: TypewriterView = view.findViewById(R.id.quavitro_type_writer_view)
    private var waitingDotsView: WaitingDotsView = view.findViewById(R.id.quavitro_waiting_dots_view)

    private var firstLoad = true

    fun bind(message: Message) {
        val kind = message.messageKind as MessageKind.TypingIndicatorMessage

        // Content
        val content = kind.content
        // Null content clears the text and also ends the first load.
        if (content == null) {
            this.typewriterView.cancelAnimations()
            this.typewriterView.text = ""
            firstLoad = false
        } else {
            val oldContent = this.typewriterView.text.toString()

            val indexOfDifference = StringUtils.indexOfDifference(oldContent, content)
            // Replace the whole text on first load, on an index of -1, or when the old text
            // differs before its end. Cancelling first keeps a pending animation from writing over
            // it.
            if (firstLoad || indexOfDifference == -1 || oldContent.length > indexOfDifference) {
                this.typewriterView.cancelAnimations()
                this.typewriterView.text = content
                firstLoad = false
            } else if (oldContent.length <= indexOfDifference) {
                this.typewriterView.cancelAnimations()

                val subContent = content.substring(indexOfDifference)
                this.typewriterView.type(subContent)
            }
        }

        this.messagesConfiguration?.typeface?.let { this.typewriterView.typeface = it }

        // WaitingDotsAnimation
        if (kind.isComposing) {
            // Starts only when not already running, so repeated binds leave a running animation
            // alone.
            if (!this.waitingDotsView.dotsAnimationIsRunning) this.waitingDotsView.startDotsAnimation()
        } else this.waitingDotsView.stopDotsAnimation()
    }

    /**
     * Stops both animations so a reused holder does not keep animating for another row.
     */
    fun recycle() {
        this.typewriterView.cancelAnimations()
        this.waitingDotsView.stopDotsAnimation()
    }
}
