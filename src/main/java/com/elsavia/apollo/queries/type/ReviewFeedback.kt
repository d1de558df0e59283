/*
 * Holds the ObjectType descriptor for ReviewFeedback, built once from its name in the companion
 * object.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ReviewFeedback {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReviewFeedback").
        build()
  }
}
