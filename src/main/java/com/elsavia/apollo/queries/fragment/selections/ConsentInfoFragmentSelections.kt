/*
 * Selects the three fields of a consent entry: its consentType and name as strings, and whether it
 * is granted as a boolean. Each field is wrapped in CompiledNotNullType, so a null for any of them
 * does not satisfy this selection.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object ConsentInfoFragmentSelections {
  /**
   * Every field is a scalar, so no sub-selections are attached.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consentType",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "granted",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
  )
}
