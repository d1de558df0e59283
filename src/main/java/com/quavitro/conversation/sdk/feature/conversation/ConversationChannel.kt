package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.type.Channel

/**
 * What a conversation runs on: text chat or video.
 */
enum class ConversationChannel {
    CHAT,
    VIDEO;

    internal fun toApiChannel(): Channel = Channel.safeValueOf(name)
}
