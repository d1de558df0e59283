package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

/**
 * The announced waiting time before an advisor replies. Extends RecyclerView.ViewHolder directly,
 * so no alignment or bubble background is applied.
 */
internal class WaitingTimeMessageViewHolder(
    view: View,
    private val conversationConfiguration: ConversationConfiguration
) : RecyclerView.ViewHolder(view) {

    private val contentTextView: TextView = view.findViewById(R.id.quavitro_convui_waiting_time_content)

    fun bind(message: Message) {
        // Throws ClassCastException for any kind other than WaitingTime.
        contentTextView.text = (message.messageKind as MessageKind.WaitingTime).content
        conversationConfiguration.typeface?.let { contentTextView.typeface = it }
    }
}
