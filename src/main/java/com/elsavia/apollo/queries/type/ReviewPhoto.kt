/*
 * Provides the ReviewPhoto ObjectType descriptor, built once in the companion object from its
 * name.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ReviewPhoto {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReviewPhoto").
        build()
  }
}
