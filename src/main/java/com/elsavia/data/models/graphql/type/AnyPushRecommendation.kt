/*
 * Declares the GraphQL union AnyPushRecommendation, whose members are the PromoCodePush,
 * ContentPush, ServicePush and ProductPush object types.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class AnyPushRecommendation {
  companion object {
    val type: UnionType = UnionType("AnyPushRecommendation",
        PromoCodePush.type,
        ContentPush.type,
        ServicePush.type,
        ProductPush.type
    )
  }
}
