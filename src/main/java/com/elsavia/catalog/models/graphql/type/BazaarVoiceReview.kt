/*
 * Holds the Apollo object type descriptor for this review type's schema name.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class BazaarVoiceReview {
  companion object {
    val type: ObjectType = ObjectType(
      name = "BazaarVoiceReview"
    )
  }
}
