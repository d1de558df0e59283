/*
 * Declares the GraphQL custom scalar URL, whose values map to Kotlin String.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "kotlin.String")
  }
}
