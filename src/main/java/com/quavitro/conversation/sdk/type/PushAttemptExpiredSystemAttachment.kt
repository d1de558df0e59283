/*
 * Exposes the GraphQL object type PushAttemptExpiredSystemAttachment as a companion value, built
 * once by ObjectTypeFactory when first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class PushAttemptExpiredSystemAttachment {
    companion object {
        val type: ObjectType = ObjectTypeFactory.objectType("PushAttemptExpiredSystemAttachment")
    }
}
