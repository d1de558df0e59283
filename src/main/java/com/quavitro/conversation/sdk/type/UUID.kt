/*
 * Declares the GraphQL custom scalar UUID, whose values map to java.util.UUID instances.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CustomScalarType

class UUID {
  companion object {
    val type: CustomScalarType = CustomScalarType("UUID", "java.util.UUID")
  }
}
