package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType

/**
 * This companion exposes no type property, so other code cannot refer to this type.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class ParticipantConversationMessage {
    companion object {
        init {
            // The type is built once when the class loads; the result is not kept.
            ObjectType.Builder("ParticipantConversationMessage").interfaces(listOf(ConversationMessage.type)).build()
        }
    }
}
