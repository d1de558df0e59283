/*
 * Holds the schema object type named VisitorNotificationSettingsSetSystemAttachment, created once
 * through ObjectTypeFactory in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class VisitorNotificationSettingsSetSystemAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("VisitorNotificationSettingsSetSystemAttachment")
  }
}
