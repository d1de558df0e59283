/*
 * Declares the PromoCodePush GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromoCodePush {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromoCodePush").build()
  }
}
