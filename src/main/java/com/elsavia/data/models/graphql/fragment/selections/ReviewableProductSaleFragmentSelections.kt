/*
 * Selects three values of a reviewable product sale: saleId and productId as required strings, and
 * saleItemLineNumber as a required integer.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt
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
public object ReviewableProductSaleFragmentSelections {
  /**
   * Each entry is a scalar wrapped in CompiledNotNullType, giving String!, String! and Int!. No
   * entry has a sub-selection, so no __typename is requested.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "saleId",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "productId",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "saleItemLineNumber",
        type = CompiledNotNullType(GraphQLInt.type)
    ).build()
  )
}
