/*
 * Exposes the schema object type ReviewPhotoDetail, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ReviewPhotoDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ReviewPhotoDetail").build()
  }
}
