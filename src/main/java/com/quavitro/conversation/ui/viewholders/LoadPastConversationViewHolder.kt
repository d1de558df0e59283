package com.quavitro.conversation.ui.viewholders

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.MessagesConfiguration

internal class LoadPastConversationViewHolder(
    view: View,
    private val messageClickListener: MessageListeners,
    private val messagesConfiguration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {

    private val loadButton: Button = view.findViewById(R.id.quavitro_load)

    private fun loadButtonColor(color: Int) {
        val loadButtonBackground = loadButton.background as LayerDrawable
        // The button background must be a layer list holding a GradientDrawable under this id, or
        // the cast fails.
        val loadButtonBackgroundColor = loadButtonBackground.findDrawableByLayerId(R.id.quavitro_load_button_background) as GradientDrawable
        loadButtonBackgroundColor.setColor(color)
    }

    fun bind() {
        loadButton.visibility = View.VISIBLE
        loadButton.setOnClickListener(View.OnClickListener {
            // INVISIBLE keeps the button's space and blocks repeat clicks until the next bind
            // shows it again.
            loadButton.visibility = View.INVISIBLE
            messageClickListener.onLoadPastConversationClicked()
        })
        // Without a configured color, the drawable keeps its own color.
        messagesConfiguration?.rightMessageBackgroundColor?.let {
            loadButtonColor(it)
        }
    }
}
