/*
 * Binds the GraphQL scalar LocalDate to the Kotlin class whose fully qualified name className
 * gives as text.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

class LocalDate {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "LocalDate",
      className = "elsavia.network.adapters.BLGLocalDate"
    )
  }
}
