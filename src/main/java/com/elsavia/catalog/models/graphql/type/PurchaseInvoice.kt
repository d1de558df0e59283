/*
 * Holds the Apollo ObjectType for the GraphQL type "PurchaseInvoice" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseInvoice {
  companion object {
    val type: ObjectType = ObjectType("PurchaseInvoice")
  }
}
