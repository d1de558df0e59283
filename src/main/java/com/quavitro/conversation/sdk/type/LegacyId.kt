/*
 * Builds a LegacyId scalar mapped to kotlin.Int when the companion object initialises.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CustomScalarType

internal class LegacyId {
  companion object {
    init {
      CustomScalarType("LegacyId", "kotlin.Int")
    }
  }
}
