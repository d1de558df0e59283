package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Declares the LocalTime custom scalar and maps it by name to org.threeten.bp.LocalTime.
 */
class LocalTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "LocalTime",
          className = "org.threeten.bp.LocalTime"
        )
  }
}
