/*
 * Selects the two string fields of a reparability fragment. image is required, and pdf is nullable
 * because its type is not wrapped in CompiledNotNullType.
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
public object ReparabilityFragmentSelections {
  /**
   * Both entries are plain scalars, so neither carries a sub-selection or a __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "image",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "pdf",
        type = GraphQLString.type
    ).build()
  )
}
