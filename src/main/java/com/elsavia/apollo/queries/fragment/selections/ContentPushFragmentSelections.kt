/*
 * Selects the two string fields of a content push: a required imageUrl and a redirectUrl that may
 * be null, so a push can carry an image with nowhere to redirect. Both are scalars, so no nested
 * selections or __typename entry are needed.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object ContentPushFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "imageUrl",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "redirectUrl",
      type = GraphQLString.type
    ).build(),
  )
}
