/*
 * Registers the PurchaseDetailItemSequencer GraphQL object type name as one shared Apollo metadata
 * value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailItemSequencer {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailItemSequencer").build()
  }
}
