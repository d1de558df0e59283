/*
 * Keeps a conversation's messages in date order. Each change except clear() copies the list, edits
 * the copy, passes it through sortAndClean and swaps it in, so a list returned by messages() is
 * left alone by those changes.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.ui.models.MessageKind

internal class Conversation {
    private var messages: MutableList<SdkMessage> = mutableListOf()

    fun clear() {
        this.log(Logger.Level.VERBOSE, "clear", null)
        messages.clear()
    }

    /**
     * Hands out the backing list itself, so clear() empties a list a caller already holds.
     */
    fun messages(): List<SdkMessage> = messages

    fun lastMessage(): SdkMessage? = messages.lastOrNull()

    /**
     * Skips typing indicators and automatic operator messages and returns the newest of the rest,
     * or null if none remain.
     */
    fun findLastNonAutomatic(): SdkMessage? {
        return messages.lastOrNull { message ->
            message !is SdkMessage.Operator.TypingIndicator &&
                message !is SdkMessage.Operator.Automatic
        }
    }

    fun removeTypingIndicator() {
        this.log(Logger.Level.VERBOSE, "removeAll", null)
        messages = messages
            .toMutableList()
            .apply {
                removeAll { isMessageOfClass(SdkMessage.Operator.TypingIndicator::class.java, it) }
            }
            .sortAndClean()
    }

    fun removeProactiveMessages() {
        this.log(Logger.Level.VERBOSE, "removeAllFrom ${MessageSender.ProactiveBot::class.java.simpleName}", null)
        messages = messages
            .toMutableList()
            .apply {
                removeAll { isSenderOfClass(MessageSender.ProactiveBot::class.java, it) }
            }
            .sortAndClean()
    }

    /**
     * Compares exact classes, so subclasses do not match, unlike hasMessageOfType, which uses
     * isInstance.
     */
    private fun isMessageOfClass(className: Class<*>, it: SdkMessage) = it::class.java == className

    private fun isSenderOfClass(className: Class<*>, it: SdkMessage) = it.sender::class.java == className

    // Sorts by date and keeps suggested replies only when they belong to the last message.
    private fun MutableList<SdkMessage>.sortAndClean(): MutableList<SdkMessage> {
        if (size > 1) {
            // sortBy is stable, so messages with equal dates keep their list order.
            sortBy { it.date }
        }
        // For example, [replies t1, text t2] becomes [text t2], while [text t1, replies t2] is
        // kept whole. An empty list is left unchanged.
        removeLastOrNull()?.also { last ->
            removeIf { it.kind is MessageKind.SuggestedReplies }
            add(last)
        }
        return this
    }

    fun replaceMessages(msgList: List<SdkMessage>) {
        this.log(Logger.Level.VERBOSE, "reset", null)
        messages = msgList.toMutableList().sortAndClean()
    }

    fun addMessage(message: SdkMessage) {
        this.log(Logger.Level.VERBOSE, "add", null)
        messages = messages
            .toMutableList()
            .apply { add(message) }
            .sortAndClean()
    }

    fun addPastMessages(msgList: List<SdkMessage>) {
        this.log(Logger.Level.VERBOSE, "addAll", null)
        messages = messages
            .toMutableList()
            .apply { addAll(0, msgList) }
            .sortAndClean()
    }

    /**
     * Returns the first message whose id matches, or null.
     */
    fun findMessage(id: String) = messages.toMutableList().find { it.id == id }

    fun hasMessageOfType(className: Class<*>) = messages.any { className.isInstance(it) }
}
