/*
 * Declares User as a GraphQL interface type, built with no extra settings.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InterfaceType

class User {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("User").build()
  }
}
