package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate

object SubJackpotFragmentSelections {
  /**
   * __typename is requested next to the Amount fragment so the returned object's type can be
   * matched against the fragment's condition; Amount is the only possible type.
   */
  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.AmountFragmentSelections.__root).build()
  )

  /**
   * points and amount are non-null, but expirationDate may be null, so a sub-jackpot can come back
   * with no expiry.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = CompiledGraphQL._notNull(Amount.type)
    ).selections(amount).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = LocalDate.type
    ).build()
  )
}
