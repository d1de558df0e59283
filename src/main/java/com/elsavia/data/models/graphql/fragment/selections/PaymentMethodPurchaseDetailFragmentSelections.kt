/*
 * Declares the Apollo selection for how part of a purchase was paid: a non-null String methodLabel
 * and a non-null amount whose fields come from the shared Amount fragment selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString

public object PaymentMethodPurchaseDetailFragmentSelections {
  /**
   * Nested selection for amount. __typename comes first so the inline fragment, whose only
   * possible type is Amount, can be matched before AmountFragmentSelections.__root is applied.
   */
  private val __amount: List<CompiledSelection> = listOf(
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
            name = "amount",
            type = Amount.type.notNull()
        ).selections(
       selections = __amount
     ).build(),
        CompiledField.Builder(
            name = "methodLabel", 
            type = GraphQLString.type.notNull()
        ).build()
  )
}
