/*
 * Selects a purchase summary made of a details list and a totalAmount, both typed as
 * SummaryDetail. The two private lists hold identical selections: each reads __typename and
 * applies SummaryDetailFragmentSelections. As a result, the total and each detail line expose the
 * same fields, and both lists must be declared above __root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SummaryDetail

public object PurchaseSummaryFragmentSelections {
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SummaryDetail",
      possibleTypes = listOf(
        "SummaryDetail"
      )
    ).selections(
      selections = SummaryDetailFragmentSelections.__root
    ).build()
  )

  /**
   * A separate list with the same contents as __details, so each field owns its own sub-tree.
   */
  private val __totalAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SummaryDetail",
      possibleTypes = listOf(
        "SummaryDetail"
      )
    ).selections(
      selections = SummaryDetailFragmentSelections.__root
    ).build()
  )

  /**
   * Nullability differs between the two fields: details is [SummaryDetail]!, a required list whose
   * entries may be null, while totalAmount is a single required object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = SummaryDetail.type.list().notNull()
    ).selections(
      selections = __details
    ).build(),
    CompiledField.Builder(
      name = "totalAmount",
      type = SummaryDetail.type.notNull()
    ).selections(
      selections = __totalAmount
    ).build()
  )
}
