/*
 * Holds the Apollo object type descriptor for the schema type Address.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Address {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Address"
    )
  }
}
