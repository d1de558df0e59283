/*
 * Registers the PurchaseDetailMkpIncident GraphQL object type name as one shared Apollo metadata
 * value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailMkpIncident {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailMkpIncident").build()
  }
}
