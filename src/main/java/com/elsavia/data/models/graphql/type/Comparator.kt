/*
 * Holds the Apollo ObjectType descriptor for the schema type Comparator, built without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Comparator {
  companion object {
    val type: ObjectType = ObjectType.Builder("Comparator").build()
  }
}
