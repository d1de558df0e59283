/*
 * Holds the schema object type named UnsupportedAttachment, created once through ObjectTypeFactory
 * in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class UnsupportedAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("UnsupportedAttachment")
  }
}
