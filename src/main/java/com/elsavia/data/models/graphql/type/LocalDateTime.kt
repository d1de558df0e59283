/*
 * Declares the LocalDateTime custom scalar and names org.threeten.bp.LocalDateTime as its Kotlin
 * class.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class LocalDateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "LocalDateTime", className =
        "org.threeten.bp.LocalDateTime")
  }
}
