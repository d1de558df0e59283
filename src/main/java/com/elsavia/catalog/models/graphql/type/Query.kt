/*
 * Holds the Apollo ObjectType for the GraphQL type "Query" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType("Query")
  }
}
