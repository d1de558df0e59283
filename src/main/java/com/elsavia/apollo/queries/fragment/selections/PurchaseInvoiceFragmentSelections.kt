/*
 * Lists the two scalar fields read for a purchase invoice, pdf and sequenceId, both typed as
 * required strings, so neither is allowed to be null in a matching response.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

public object PurchaseInvoiceFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pdf",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sequenceId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
