/*
 * Selects one field, options, typed as a non-null list of non-null strings. The list may be empty,
 * but neither it nor any entry may be null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object PurchaseCancellationReasonsFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "options",
      type =
          GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
