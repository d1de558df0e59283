/*
 * Selects a contact configuration object's kind (a ContactKind enum), its isEnabled flag and its
 * list of actions. Actions are nested objects, so __actions selects __typename and then applies
 * ContactActionFragmentSelections.__root under a ContactAction type condition to every element.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.ContactAction
import com.elsavia.apollo.queries.type.ContactKind
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object ContactConfigurationObjectFragmentSelections {
  /**
   * ContactAction is the only possible type, so each action element whose __typename is
   * ContactAction receives label and value.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactAction",
      possibleTypes = listOf("ContactAction")
    ).selections(
      selections = ContactActionFragmentSelections.__root
    ).build(),
  )

  /**
   * All three fields are non-null, and actions must be a list, possibly empty, with no null
   * elements. The contact configuration fragment uses this list for elements of providers, legals
   * and topics alike.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "kind",
      type = CompiledNotNullType(ContactKind.type)
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "actions",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ContactAction.type)))
    ).selections(__actions).build(),
  )
}
