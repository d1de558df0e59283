/*
 * Declares the LocalDate custom scalar and names org.threeten.bp.LocalDate as its Kotlin class.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class LocalDate {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "LocalDate", className =
        "org.threeten.bp.LocalDate")
  }
}
