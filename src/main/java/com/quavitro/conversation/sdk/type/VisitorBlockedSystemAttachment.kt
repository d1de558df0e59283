/*
 * Holds the schema object type named VisitorBlockedSystemAttachment, created once through
 * ObjectTypeFactory in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class VisitorBlockedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("VisitorBlockedSystemAttachment")
  }
}
