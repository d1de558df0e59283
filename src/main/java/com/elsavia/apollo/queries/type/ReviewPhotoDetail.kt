/*
 * Holds the ObjectType descriptor named ReviewPhotoDetail, built in the companion object with no
 * other settings.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ReviewPhotoDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReviewPhotoDetail").
        build()
  }
}
