/*
 * Lists the two non-null string fields, sequenceId and pdf, that are read for each invoice.
 * PurchaseFragmentSelections reuses this list for both its invoices and mkpInvoices fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object PurchaseInvoiceFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "sequenceId",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "pdf",
        type = GraphQLString.type.notNull()
      ).build()
    )
}
