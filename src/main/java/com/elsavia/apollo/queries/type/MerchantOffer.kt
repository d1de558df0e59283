/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MerchantOffer.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MerchantOffer {
  companion object {
    val type: ObjectType = ObjectType.Builder("MerchantOffer").build()
  }
}
