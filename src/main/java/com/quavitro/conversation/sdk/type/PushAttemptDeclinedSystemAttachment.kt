/*
 * Exposes the GraphQL object type PushAttemptDeclinedSystemAttachment as a companion value, built
 * once by ObjectTypeFactory when the companion is first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class PushAttemptDeclinedSystemAttachment {
    companion object {
        val type: ObjectType = ObjectTypeFactory.objectType("PushAttemptDeclinedSystemAttachment")
    }
}
