package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Declares the LocalDateTime custom scalar, mapped by class name to the ThreeTen backport
 * LocalDateTime class.
 */
class LocalDateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "LocalDateTime",
          className = "org.threeten.bp.LocalDateTime"
        )
  }
}
