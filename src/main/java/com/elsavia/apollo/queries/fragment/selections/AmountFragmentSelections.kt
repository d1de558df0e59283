/*
 * Selects an amount as two required fields, a Float value and a String currencyCode. Both are
 * wrapped in notNull, so neither is typed as nullable.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLString

object AmountFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
