/*
 * Names the SupportItemsByInvoiceSuccess object type, the non-error member of the items-by-invoice
 * union.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportItemsByInvoiceSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportItemsByInvoiceSuccess").build()
  }
}
