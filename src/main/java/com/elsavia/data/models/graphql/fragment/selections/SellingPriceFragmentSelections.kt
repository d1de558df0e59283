/*
 * Describes a selling-price fragment as two required Amount objects, currentAmountWithVAT and
 * currentAmountWithoutVAT. Each has its own private selection list with __typename and a spread of
 * AmountFragmentSelections.__root gated on Amount. Both amounts therefore carry the same field
 * set, and the values with and without VAT are read the same way.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "LocalVariableName",
  "UNUSED_PARAMETER",
  "unused",
  "DEPRECATION",
  "USELESS_CAST",
  "RemoveExplicitTypeArguments",
  "ConvertArgumentToSet",
  "RemoveRedundantQualifierName"
)
public object SellingPriceFragmentSelections {
  private val currentAmountWithVAT: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Amount",
        possibleTypes = listOf(
          "Amount"
        )
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * Identical to currentAmountWithVAT, so a field added to AmountFragmentSelections appears under
   * both amounts.
   */
  private val currentAmountWithoutVAT: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Amount",
        possibleTypes = listOf(
          "Amount"
        )
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * Both entries wrap Amount.type in CompiledNotNullType, so neither amount may be null, and each
   * one gets its own sub-selection list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "currentAmountWithVAT",
        type = CompiledNotNullType(Amount.type)
    )
    .selections(currentAmountWithVAT)
    .build(),
    CompiledField.Builder(
        name = "currentAmountWithoutVAT",
        type = CompiledNotNullType(Amount.type)
    )
    .selections(currentAmountWithoutVAT)
    .build()
  )
}
