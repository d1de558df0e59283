/*
 * Exposes the schema object type ReviewableProductSale, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ReviewableProductSale {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ReviewableProductSale").build()
  }
}
