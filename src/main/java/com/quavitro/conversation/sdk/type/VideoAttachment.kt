/*
 * Holds the schema object type named VideoAttachment, created once through ObjectTypeFactory in
 * the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class VideoAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("VideoAttachment")
  }
}
