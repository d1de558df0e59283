/*
 * Declares the Apollo ObjectType descriptor for the schema's "Discount" object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Discount {
  companion object {
    val type: ObjectType = ObjectType("Discount")
  }
}
