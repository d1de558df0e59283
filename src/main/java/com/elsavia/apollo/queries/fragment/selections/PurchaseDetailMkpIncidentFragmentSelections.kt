/*
 * Selects a single field, openingReasonCode, a string marked notNull, so it must not be null in
 * any object read with these selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object PurchaseDetailMkpIncidentFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "openingReasonCode",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
