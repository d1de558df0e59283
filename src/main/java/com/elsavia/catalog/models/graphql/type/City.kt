/*
 * Declares the Apollo ObjectType descriptor for the schema's "City" object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class City {
  companion object {
    val type: ObjectType = ObjectType("City")
  }
}
