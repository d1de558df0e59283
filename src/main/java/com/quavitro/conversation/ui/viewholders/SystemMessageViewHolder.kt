package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.utils.getFormattedDate

/**
 * Extends RecyclerView.ViewHolder directly, not MessageViewHolder, so no alignment or bubble
 * background is applied.
 */
class SystemMessageViewHolder(
  view: View,
  private val messageClickListener: MessageListeners,
  private val messagesConfiguration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {

  private val systemMessageTextView: TextView = view.findViewById(R.id.quavitro_message_system_content)
  /**
   * Nullable because findViewById returns null when the layout has no date view; the safe calls
   * then skip the header.
   */
  private var dateHeaderTextView: TextView? = view.findViewById(R.id.quavitro_message_date)

  private fun loadDate(previousMessage: Message?, message: Message) {
    // The date header appears only when this message's day differs from the previous message's.
    if (!message.isSameDays(previousMessage)) {
      dateHeaderTextView?.text = itemView.context.getFormattedDate(message.sentDate)
      dateHeaderTextView?.visibility = View.VISIBLE
    } else {
      dateHeaderTextView?.visibility = View.GONE
    }
  }

  fun bind(previousMessage: Message?, message: Message) {
    loadDate(previousMessage, message)

    systemMessageTextView.apply {
      // Throws ClassCastException for any kind other than SystemMessage.
      text = (message.messageKind as MessageKind.SystemMessage).content
      setOnLongClickListener {
        messageClickListener.onMessageLongClicked(this, message)
        return@setOnLongClickListener true
      }
      setOnClickListener { messageClickListener.onMessageClicked(this, message) }
    }

    messagesConfiguration?.typeface?.let {
      systemMessageTextView.typeface = it
    }
  }
}
