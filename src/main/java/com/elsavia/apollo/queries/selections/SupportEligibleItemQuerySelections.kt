/*
 * Describes the compiled selection for the supportEligibleItem query: one non-null SupportItem
 * field identified by three variables, whose sub-fields come from the shared SupportItem fragment.
 * The nested list is declared first so that it is already initialized when __root embeds it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportItemFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportItem

object SupportEligibleItemQuerySelections {
  /**
   * __typename accompanies the inline fragment on SupportItem so the parser can check the returned
   * type against the fragment's condition.
   */
  private val __supportEligibleItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportItem", 
      possibleTypes = listOf("SupportItem")
    ).selections(
      selections = SupportItemFragmentSelections.__root
    ).build()
  )

  /**
   * saleId, saleLine and user are each bound to a variable of the same name, and the operation has
   * to declare all three.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportEligibleItem", 
      type = SupportItem.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__supportEligibleItem_saleId
      ).value(CompiledVariable("saleId")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportEligibleItem_saleLine
      ).value(CompiledVariable("saleLine")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportEligibleItem_user
      ).value(CompiledVariable("user")
      ).build()
    )).selections(
      selections = __supportEligibleItem
    ).build()
  )
}
