/*
 * Declares the fields a purchase-summary fragment selects: a details list and a totalAmount, both
 * of type SummaryDetail. Each nested object's selection is a __typename field plus a spread of
 * SummaryDetailFragmentSelections.__root, guarded by a type condition on SummaryDetail. Both
 * branches therefore share one field set.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SummaryDetail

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
public object PurchaseSummaryFragmentSelections {
  /**
   * This list applies to each element of details. The spread takes effect only when that element's
   * __typename is SummaryDetail.
   */
  private val details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "SummaryDetail",
        possibleTypes = listOf(
          "SummaryDetail"
        )
    )
    .selections(SummaryDetailFragmentSelections.__root)
    .build()
  )

  private val totalAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "SummaryDetail",
        possibleTypes = listOf(
          "SummaryDetail"
        )
    )
    .selections(SummaryDetailFragmentSelections.__root)
    .build()
  )

  /**
   * details is [SummaryDetail]!, so the list must be present. CompiledListType wraps the bare
   * element type, so individual entries may be null, whereas totalAmount is a single required
   * object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "details",
        type = CompiledNotNullType(CompiledListType(SummaryDetail.type))
    )
    .selections(details)
    .build(),
    CompiledField.Builder(
        name = "totalAmount",
        type = CompiledNotNullType(SummaryDetail.type)
    )
    .selections(totalAmount)
    .build()
  )
}
