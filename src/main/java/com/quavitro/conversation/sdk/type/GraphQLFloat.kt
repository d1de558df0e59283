/*
 * Maps the built-in Float scalar to the kotlin.Double class name.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CustomScalarType

internal class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
