/*
 * Union AnyPushRecommendation over four push types: promo code, content, service and product.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class AnyPushRecommendation {
  companion object {
    val type: UnionType = 
        UnionType(name = "AnyPushRecommendation", PromoCodePush.type, ContentPush.type, ServicePush.type, ProductPush.type)
  }
}
