/*
 * Holds the Apollo ObjectType for the GraphQL type "Review" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Review {
  companion object {
    val type: ObjectType = ObjectType("Review")
  }
}
