/*
 * Builds an ID scalar mapped to kotlin.String when the companion object initialises.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CustomScalarType

internal class GraphQLID {
  companion object {
    init {
      CustomScalarType("ID", "kotlin.String")
    }
  }
}
