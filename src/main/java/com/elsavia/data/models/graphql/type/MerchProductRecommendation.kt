/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MerchProductRecommendation type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MerchProductRecommendation {
  companion object {
    val type: ObjectType = ObjectType.Builder("MerchProductRecommendation").build()
  }
}
