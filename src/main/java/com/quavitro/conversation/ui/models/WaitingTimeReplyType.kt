package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Which reply a waiting time is announced for: the first one of the conversation or any later one.
 */
@Keep
enum class WaitingTimeReplyType {
    FIRST_REPLY,
    REPLY
}
