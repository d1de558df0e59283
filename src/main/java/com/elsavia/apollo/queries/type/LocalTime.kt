/*
 * Binds the GraphQL scalar LocalTime to the Kotlin class whose fully qualified name className
 * gives as text.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

class LocalTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "LocalTime",
      className = "elsavia.network.adapters.BLGLocalTime"
    )
  }
}
