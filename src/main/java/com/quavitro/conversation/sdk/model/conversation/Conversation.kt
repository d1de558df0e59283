/*
 * Holds a conversation's messages in sent-date order. add, addAll and reset re-sort after each
 * change, while update swaps a message in place without sorting. messages is a read-only view of
 * the backing list, so it reflects later changes.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message

class Conversation {

    private val mutableMessages = mutableListOf<Message>()

    val messages: List<Message>
        get() = this.mutableMessages

    private fun sortMessages() {
        if (this.mutableMessages.size > 1) {
            // sortBy is stable, so messages with equal sent dates keep their insertion order.
            this.mutableMessages.sortBy(Message::sentDate)
        }
    }

    fun add(message: Message) {
        this.mutableMessages.add(message)

        this.sortMessages()
    }

    /**
     * position must lie in 0..size or addAll throws IndexOutOfBoundsException; the sort afterwards
     * decides the final order anyway.
     */
    fun addAll(messages: List<Message>, position: Int = 0) {
        this.mutableMessages.addAll(position, messages)

        this.sortMessages()
    }

    fun clear() {
        this.mutableMessages.clear()
    }

    fun reset(messages: List<Message>) {
        this.clear()
        this.mutableMessages.addAll(messages)

        this.sortMessages()
    }

    internal fun update(newMessage: Message): Message {
        val oldMessageIndex = this.mutableMessages.indexOfFirst { it.id == newMessage.id }

        // A matching id keeps its old slot; an unknown id is appended at the end unsorted, which
        // can leave it out of date order.
        if (oldMessageIndex != -1) {
            this.mutableMessages.removeAt(oldMessageIndex)
            this.mutableMessages.add(oldMessageIndex, newMessage)
        } else {
            this.mutableMessages.add(newMessage)
        }

        return newMessage
    }

}
