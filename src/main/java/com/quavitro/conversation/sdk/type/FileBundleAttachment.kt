/*
 * Holds the FileBundleAttachment object type from ObjectTypeFactory, listed in the
 * ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class FileBundleAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("FileBundleAttachment")
  }
}
