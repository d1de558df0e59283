/*
 * Exposes the schema object type ReviewPhoto, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ReviewPhoto {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ReviewPhoto").build()
  }
}
