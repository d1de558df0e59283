package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import extensions.toCalendarDate
import ui.VerticalPosition
import java.util.Date

@Keep
open class Message(
    open val id: String,
    val sender: Sender,
    val sentDate: Date,
    val messageKind: MessageKind,
    open val messageState: MessageState,
    var forceToBeAloneOnItsGroup: Boolean = false
) {

    /**
     * Match if message sender and other message sender have same alignment.
     */
    private fun equalsAlignment(otherMessageSender: Sender?): Boolean =
        otherMessageSender != null && sender.alignment == otherMessageSender.alignment

    /**
     * Equal messages always share an id, so hashing by id alone stays consistent. A state or
     * avatar-presence change still makes messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Message) {
            false
        } else {
            (id == other.id && messageState == other.messageState
                    && sender.avatar?.isPresent() == other.sender.avatar?.isPresent())
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * The forced-alone check runs first, so a forced message is never START or END.
     */
    fun getVerticalPosition(previousMessage: Message?, nextMessage: Message?): VerticalPosition = when {
        isAloneOnGroup(previousMessage, nextMessage) -> VerticalPosition.ALONE
        isFirstMessageOfGroup(previousMessage) -> VerticalPosition.START
        isLastMessageOfGroup(nextMessage) -> VerticalPosition.END
        else -> VerticalPosition.MIDDLE
    }

    fun isAloneOnGroup(
        previousMessage: Message?,
        nextMessage: Message?
    ) =
        forceToBeAloneOnItsGroup || (isFirstMessageOfGroup(previousMessage) && isLastMessageOfGroup(
            nextMessage
        ))

    /**
     * A new group starts on no neighbour, an alignment change, a forced-alone neighbour, a
     * different day, or a gap over five minutes.
     */
    fun isFirstMessageOfGroup(previousMessage: Message?) = previousMessage == null ||
            !equalsAlignment(previousMessage.sender) ||
            previousMessage.forceToBeAloneOnItsGroup ||
            !isSameDays(previousMessage) ||
            (sentDate.time - previousMessage.sentDate.time > GROUPING_DELAY)

    fun isLastMessageOfGroup(nextMessage: Message?): Boolean {
        return nextMessage == null ||
                !equalsAlignment(nextMessage.sender) ||
                nextMessage.forceToBeAloneOnItsGroup ||
                !isSameDays(nextMessage) ||
                (nextMessage.sentDate.time - sentDate.time > GROUPING_DELAY)
    }

    fun isLeftAlignment() = sender.alignment == SenderAlignment.LEFT
    fun isRightAlignment() = sender.alignment == SenderAlignment.RIGHT

    fun isSameDays(previousMessage: Message?): Boolean {
        // A missing message counts as a different day.
        previousMessage ?: return false

        val firstCalendarDate = previousMessage.sentDate.toCalendarDate()
        val secondCalendarDate = sentDate.toCalendarDate()
        // Whole days between the two toCalendarDate values; any gap under 24 hours rounds down to
        // zero.
        val daysBetweenDates: Long =
            Math.abs(firstCalendarDate.time - secondCalendarDate.time) / (24 * 60 * 60 * 1000)

        return daysBetweenDates == 0L
    }

    companion object {
        /**
         * Five minutes in milliseconds, 300000.
         */
        private const val GROUPING_DELAY = 5 * 60 * 1000
    }
}
