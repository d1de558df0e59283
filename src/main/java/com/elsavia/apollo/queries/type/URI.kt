/*
 * Declares the URI custom scalar together with the class name it is mapped to.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

class URI {
  companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "URI",
      className = "elsavia.network.adapters.BLGUri"
    )
  }
}
