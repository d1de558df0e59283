/*
 * Holds the schema object type named VisitorAuthenticateAnonymouslyPayload, created once through
 * ObjectTypeFactory when the companion loads.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

class VisitorAuthenticateAnonymouslyPayload {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("VisitorAuthenticateAnonymouslyPayload")
  }
}
