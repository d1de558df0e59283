/*
 * Describes the union SupportItemsByInvoiceResult. A response resolves to the success type, the
 * invoice-not-found error or the marketplace invoice error.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SupportItemsByInvoiceResult {
  companion object {
    val type: UnionType = UnionType(
      "SupportItemsByInvoiceResult",
      com.elsavia.apollo.queries.type.SupportItemsByInvoiceSuccess.Companion.type,
      com.elsavia.apollo.queries.type.SupportInvoiceNotFoundError.Companion.type,
      com.elsavia.apollo.queries.type.SupportInvoiceIsMarketplaceError.Companion.type
    )
  }
}
