/*
 * Exposes the GraphQL object type TimePickerResponseAttachment as a companion value, built once by
 * ObjectTypeFactory when first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class TimePickerResponseAttachment {
    companion object {
        val type: ObjectType = ObjectTypeFactory.objectType("TimePickerResponseAttachment")
    }
}
