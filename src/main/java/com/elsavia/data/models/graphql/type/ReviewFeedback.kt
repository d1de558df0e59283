/*
 * Exposes the schema object type ReviewFeedback, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ReviewFeedback {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ReviewFeedback").build()
  }
}
