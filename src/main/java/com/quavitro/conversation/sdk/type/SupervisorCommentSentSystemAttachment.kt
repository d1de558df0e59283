/*
 * Exposes the GraphQL object type SupervisorCommentSentSystemAttachment as a companion value,
 * built once by ObjectTypeFactory when the companion is first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class SupervisorCommentSentSystemAttachment {
    companion object {
        val type: ObjectType = ObjectTypeFactory.objectType("SupervisorCommentSentSystemAttachment")
    }
}
