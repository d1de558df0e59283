package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Declares the LocalDate custom scalar and binds it by class name to org.threeten.bp.LocalDate.
 */
class LocalDate {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "LocalDate",
          className = "org.threeten.bp.LocalDate"
        )
  }
}
