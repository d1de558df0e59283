/*
 * Declares the Apollo selection for a summary of other offers: a non-null Int numberOfOffers and a
 * non-null Amount lowestAmount whose fields come from the shared Amount fragment selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

public object OtherOffersCountFragmentSelections {
  /**
   * Nested selection for lowestAmount. __typename is requested first, so the runtime can match it
   * against the single possible type, Amount, before applying AmountFragmentSelections.__root.
   */
  private val __lowestAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
       selections = AmountFragmentSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "lowestAmount",
            type = Amount.type.notNull()
        ).selections(
       selections = __lowestAmount
     ).build(),
        CompiledField.Builder(
            name = "numberOfOffers",
            type = GraphQLInt.type.notNull()
        ).build()
  )
}
