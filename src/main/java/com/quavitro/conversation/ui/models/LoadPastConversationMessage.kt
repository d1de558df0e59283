/*
 * Fixed Message with a fresh random id and the current time, always forced alone in its group.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import java.util.Date
import java.util.UUID

@Keep
internal class LoadPastConversationMessage : Message(
    UUID.randomUUID().toString(),
    null,
    Date(),
    MessageKind.LoadPastConversation(),
    MessageState.RECEIVED,
    Sender("", "", null, SenderAlignment.RIGHT),
    true
)
