/*
 * Chat message model that works out how it joins the messages shown around it. getVerticalPosition
 * combines the group-start and group-end checks. Two neighbours share a group only if they have
 * the same alignment and calendar day, neither is forced alone, and they are at most
 * GROUPING_DELAY apart. Equality looks at id, state and avatar presence, while the hash uses the
 * id alone.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import com.quavitro.conversation.ui.extensions.getBeginningOfDay
import com.quavitro.conversation.ui.utils.Position
import java.util.Date

@Keep
open class Message(
    open val id: String,
    val text: String?,
    val sentDate: Date,
    val messageKind: MessageKind,
    open val messageState: MessageState,
    val sender: Sender,
    var forceAloneInGroup: Boolean = false,
    val messageSideActions: List<MessageSideAction> = emptyList()
) {
    /** How the list shows this message now: as a search result or with its actions, or plainly. */
    var highlight: Highlight? = null


    /**
     * Match if message sender and other message sender have same alignment.
     */
    private fun equalsAlignment(otherMessageSender: Sender?): Boolean =
        otherMessageSender != null && sender.alignment == otherMessageSender.alignment

    /**
     * The same id is not enough: a changed messageState or a change in avatar presence makes two
     * messages unequal, and a null avatar matches only another null one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Message) {
            false
        } else {
            (id == other.id && messageState == other.messageState
                    && sender.avatar?.isPresent() == other.sender.avatar?.isPresent())
        }
    }

    /**
     * Uses the id alone, which stays consistent with equals because equal messages always share an
     * id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * ALONE is tested first, so a message that both starts and ends a group is ALONE rather than
     * START; MIDDLE means it joins both neighbours.
     */
    fun getVerticalPosition(previousMessage: Message?, nextMessage: Message?): Position = when {
        isAloneOnGroup(previousMessage, nextMessage) -> Position.ALONE
        isFirstMessageOfGroup(previousMessage) -> Position.START
        isLastMessageOfGroup(nextMessage) -> Position.END
        else -> Position.MIDDLE
    }

    fun isAloneOnGroup(
        previousMessage: Message?,
        nextMessage: Message?
    ) =
        forceAloneInGroup || (isFirstMessageOfGroup(previousMessage) && isLastMessageOfGroup(
            nextMessage
        ))

    /**
     * The gap check is strict: a previous message at 10:00:00 and this one at 10:05:00 differ by
     * 300000 ms and still group, while 10:05:01 gives 301000 ms and starts a new group.
     */
    fun isFirstMessageOfGroup(previousMessage: Message?) = previousMessage == null ||
            !equalsAlignment(previousMessage.sender) ||
            previousMessage.forceAloneInGroup ||
            !isSameDays(previousMessage) ||
            (sentDate.time - previousMessage.sentDate.time > GROUPING_DELAY)

    /**
     * Mirrors isFirstMessageOfGroup, measuring the gap forward from this message to the next one.
     */
    fun isLastMessageOfGroup(nextMessage: Message?): Boolean {
        return nextMessage == null ||
                !equalsAlignment(nextMessage.sender) ||
                nextMessage.forceAloneInGroup ||
                !isSameDays(nextMessage) ||
                (nextMessage.sentDate.time - sentDate.time > GROUPING_DELAY)
    }

    val isLeftAlignment get() = sender.alignment == SenderAlignment.LEFT
    fun isRightAlignment() = sender.alignment == SenderAlignment.RIGHT

    fun isSameDays(previousMessage: Message?): Boolean {
        previousMessage ?: return false

        val firstCalendarDate = previousMessage.sentDate.getBeginningOfDay()
        val secondCalendarDate = sentDate.getBeginningOfDay()
        // Whole days between the two toCalendarDate values, rounded to the nearest day.
        val daysBetweenDates: Long =
            Math.round(Math.abs(firstCalendarDate.time - secondCalendarDate.time) / (24 * 60 * 60 * 1000.0))

        // Gaps under half a day round to 0 and count as the same day: 11 h gives 0.46, which
        // rounds to 0, while 12 h gives 0.5, which rounds to 1.
        return daysBetweenDates == 0L
    }

    companion object {
        /**
         * Five minutes in milliseconds, 300000.
         */
        private const val GROUPING_DELAY = 5 * 60 * 1000
    }
}
