/*
 * Holds the Apollo ObjectType for the GraphQL type "PropertyComparison" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PropertyComparison {
  companion object {
    val type: ObjectType = ObjectType("PropertyComparison")
  }
}
