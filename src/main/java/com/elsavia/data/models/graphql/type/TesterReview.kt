/*
 * Declares the GraphQL object type TesterReview, listing GenericReview as its one interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class TesterReview {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TesterReview")
      .interfaces(listOf(GenericReview.type))
      .build()
  }
}
