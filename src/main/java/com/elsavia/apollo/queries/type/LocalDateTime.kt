/*
 * Binds the GraphQL scalar LocalDateTime to the Kotlin class whose fully qualified name className
 * gives as text.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

class LocalDateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "LocalDateTime",
      className = "elsavia.network.adapters.BLGLocalDateTime"
    )
  }
}
