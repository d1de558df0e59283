/*
 * Provides the Apollo ObjectType descriptor for the Price schema type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Un prix
 */
class Price {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Price"
    ).build()
  }
}
