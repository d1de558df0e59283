/*
 * Holds the Apollo ObjectType for the GraphQL type "PromiseResponse" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PromiseResponse {
  companion object {
    val type: ObjectType = ObjectType("PromiseResponse")
  }
}
