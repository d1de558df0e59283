/*
 * Names the SupportInvoiceNotFoundError object type, also a member of the items-by-invoice result
 * union.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInvoiceNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInvoiceNotFoundError").build()
  }
}
