/*
 * Exposes the schema object type ReviewsOverview, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ReviewsOverview {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ReviewsOverview").build()
  }
}
