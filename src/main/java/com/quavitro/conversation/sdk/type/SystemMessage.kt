package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType

/**
 * No type property is kept, so only ConversationMessage's interface type is reachable from here.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class SystemMessage {
    companion object {
        init {
            // The type is built once when the class loads; the result is not kept.
            ObjectType.Builder("SystemMessage").interfaces(listOf(ConversationMessage.type)).build()
        }
    }
}
