/*
 * Holds the Apollo ObjectType descriptor for the schema type Discount, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Discount {
  companion object {
    val type: ObjectType = ObjectType.Builder("Discount").build()
  }
}
