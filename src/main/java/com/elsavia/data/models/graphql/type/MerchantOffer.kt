/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MerchantOffer type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MerchantOffer {
  companion object {
    val type: ObjectType = ObjectType.Builder("MerchantOffer").build()
  }
}
