/*
 * Exposes the ReviewsOverview ObjectType descriptor, created once in the companion object from its
 * name alone.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ReviewsOverview {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReviewsOverview").
        build()
  }
}
