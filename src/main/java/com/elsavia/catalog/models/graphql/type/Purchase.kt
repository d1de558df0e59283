/*
 * Holds the Apollo ObjectType for the GraphQL type "Purchase" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Purchase {
  companion object {
    val type: ObjectType = ObjectType("Purchase")
  }
}
