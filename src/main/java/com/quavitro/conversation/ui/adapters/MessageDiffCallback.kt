package com.quavitro.conversation.ui.adapters

import androidx.recyclerview.widget.DiffUtil

import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

internal class MessageDiffCallback(
    private val oldList: List<Message>,
    private val newList: List<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * An unchanged message still counts as changed if it was the newest real message and the first
     * new message ends its group. That forces a rebind. A trailing typing indicator is not counted
     * as a real message.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldMessageIsTypingIndicator =
            oldList.lastOrNull()?.messageKind is MessageKind.TypingIndicatorMessage
        // Example: 5 old items ending in an indicator. The newest real message is at index 3, and
        // the first new one is at newList[4].
        val oldMessageIsNewestMessage = oldPosition == oldList.size - 1 - if (oldMessageIsTypingIndicator) 1 else 0

        // newMessage is read only when newList is longer than the old list minus the indicator.
        val hasNotNewItem = newList.size <= oldList.size - if (oldMessageIsTypingIndicator) 1 else 0

        val newMessage =
            if (!hasNotNewItem) newList[oldList.size - if (oldMessageIsTypingIndicator) 1 else 0] else null


        val isNewGroup =
            !hasNotNewItem && oldMessageIsNewestMessage && !oldList.get(oldPosition).isLastMessageOfGroup(newMessage)

        val contentSame =
            oldList.get(oldPosition) == newList.get(newPosition) && !isNewGroup
        return contentSame
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        return super.getChangePayload(oldPosition, newPosition)
    }
}
