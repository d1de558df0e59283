/*
 * Exposes the PromoCodePush GraphQL object type as one shared Apollo metadata value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PromoCodePush {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromoCodePush").build()
  }
}
