/*
 * Declares the LocalTime custom scalar and names org.threeten.bp.LocalTime as its Kotlin class.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class LocalTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "LocalTime", className =
        "org.threeten.bp.LocalTime")
  }
}
