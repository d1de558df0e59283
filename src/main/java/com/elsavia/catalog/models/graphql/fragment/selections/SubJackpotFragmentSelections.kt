/*
 * Describes the fields requested for a sub-jackpot fragment: a point count, a monetary amount and
 * an optional expiry date. The amount reuses AmountFragmentSelections.root through a spread
 * guarded by __typename. The private amount list precedes root because object properties
 * initialize in declaration order.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate

object SubJackpotFragmentSelections {
  /**
   * The spread applies only when the returned type name is Amount, and __typename is requested so
   * that it can be checked.
   */
  private val amount: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "Amount",
                  possibleTypes = listOf("Amount")
              )
              .selections(
                  selections = AmountFragmentSelections.root
              )
              .build()
      )

  /**
   * points and amount are non-null, and expirationDate is the only field here that may be null.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "points",
                  type = GraphQLInt.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "amount",
                  type = Amount.type.notNull()
              )
              .selections(
                  selections = amount
              )
              .build(),
          CompiledField.Builder(
                  name = "expirationDate",
                  type = LocalDate.type
              )
              .build()
      )
}
