/*
 * Declares the PurchaseDetailMkpIncident GraphQL object type, which lists no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailMkpIncident {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailMkpIncident").build()
  }
}
