/*
 * Declares the Apollo ObjectType descriptor for the schema's "Comparator" object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Comparator {
  companion object {
    val type: ObjectType = ObjectType("Comparator")
  }
}
