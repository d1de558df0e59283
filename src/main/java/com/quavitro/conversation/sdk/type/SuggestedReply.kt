/*
 * Holds the GraphQL object type SuggestedReply in its companion, created once through
 * ObjectTypeFactory on first access.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class SuggestedReply {
    companion object {
        val type: ObjectType = ObjectTypeFactory.objectType("SuggestedReply")
    }
}
