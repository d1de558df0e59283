/*
 * Compiled selections for a paged query of a user's purchases in a given year, where the fields of
 * each purchase come from the shared Purchase fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.PurchaseFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Purchase

internal object FetchUserPurchasesQuerySelections {
  /**
   * __typename is paired with the Purchase fragment so each element can be matched to the
   * fragment's type condition before its fields are read.
   */
  private val findPurchasesByYear: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Purchase",
      possibleTypes = listOf(
        "Purchase"
      )
    ).selections(PurchaseFragmentSelections.root).build()
  )
  
  /**
   * page, pageSize and year are all bound to operation variables, so this one compiled tree serves
   * every page. The result is a non-null list of non-null purchases, and that list may still be
   * empty.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "findPurchasesByYear", 
      type = Purchase.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "page",
          value = CompiledVariable("page")
        ),
        CompiledArgument(
          name = "pageSize",
          value = CompiledVariable("pageSize")
        ),
        CompiledArgument(
          name = "year",
          value = CompiledVariable("year")
        )
      )
    ).selections(findPurchasesByYear).build()
  )
}
