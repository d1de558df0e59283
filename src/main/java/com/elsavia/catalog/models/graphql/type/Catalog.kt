/*
 * Declares the Apollo ObjectType descriptor for the schema's "Catalog" object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Catalog {
  companion object {
    val type: ObjectType = ObjectType("Catalog")
  }
}
