/*
 * Describes the response shape of the purchaseCancellationReasons query. It is a single required
 * object field with no arguments, whose contents come from the shared PurchaseCancellationReasons
 * fragment. The private list must stay above __root because object properties initialize in
 * declaration order.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PurchaseCancellationReasonsFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PurchaseCancellationReasons

public object PurchaseCancellationReasonsQuerySelections {
  /**
   * __typename lets the parser confirm that the object matches the fragment's only possible type,
   * PurchaseCancellationReasons, before it reads the fragment's fields.
   */
  private val __purchaseCancellationReasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseCancellationReasons",
      possibleTypes = listOf("PurchaseCancellationReasons")
    ).selections(
      selections = PurchaseCancellationReasonsFragmentSelections.__root
    ).build()
  )

  /**
   * There is no arguments() call, so this query sends no variables for the field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchaseCancellationReasons",
      type = PurchaseCancellationReasons.type.notNull()
    ).selections(
      selections = __purchaseCancellationReasons
    ).build()
  )
}
