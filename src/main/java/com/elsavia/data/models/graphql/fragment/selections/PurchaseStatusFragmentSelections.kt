/*
 * Lists the three scalar fields of a purchase-status fragment: code, label and statusType. Each is
 * wrapped in CompiledNotNullType, so every one is required.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.StatusType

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
public object PurchaseStatusFragmentSelections {
  /**
   * No nested objects are selected, so no __typename or fragment spread is needed here. Other
   * selections can reuse the whole list by passing it to selections().
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "code",
        type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
        name = "label",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "statusType",
        type = CompiledNotNullType(StatusType.type)
    ).build()
  )
}
