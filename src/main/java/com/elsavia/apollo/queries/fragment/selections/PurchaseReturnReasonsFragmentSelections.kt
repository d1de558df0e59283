/*
 * Selects only options, typed [String!]!, so the list can never be null and an empty list is the
 * only way for it to hold no return reasons.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

public object PurchaseReturnReasonsFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "options",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
