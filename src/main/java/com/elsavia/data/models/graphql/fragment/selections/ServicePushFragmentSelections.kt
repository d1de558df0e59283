/*
 * Selects the two string fields of a service-push fragment: a required imageUrl and a nullable
 * redirectUrl.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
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
public object ServicePushFragmentSelections {
  /**
   * The type of redirectUrl lacks CompiledNotNullType, so readers must handle a missing redirect.
   * Neither field has a sub-selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "imageUrl",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "redirectUrl",
        type = GraphQLString.type
    ).build()
  )
}
