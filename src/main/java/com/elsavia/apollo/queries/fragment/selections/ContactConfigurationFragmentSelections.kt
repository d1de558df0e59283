/*
 * Describes a contact configuration fragment as three lists (providers, legals and topics), each
 * holding configuration objects. Each list gets its own private selection list, but all three have
 * the same content: __typename followed by a ContactConfigurationObject fragment that pulls in
 * ContactConfigurationObjectFragmentSelections.__root, which in turn selects the actions of each
 * object. The private lists are declared before __root because object properties initialize in
 * order and __root reads them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.ContactConfigurationObject
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object ContactConfigurationFragmentSelections {
  /**
   * Applied to each element of providers. Editing this list affects providers only, whereas the
   * shared object fields come from ContactConfigurationObjectFragmentSelections, so a change there
   * reaches all three lists.
   */
  private val __providers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactConfigurationObject",
      possibleTypes = listOf("ContactConfigurationObject")
    ).selections(
      selections = ContactConfigurationObjectFragmentSelections.__root
    ).build(),
  )

  /**
   * Applied to each element of legals, with the same content as __providers.
   */
  private val __legals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactConfigurationObject",
      possibleTypes = listOf("ContactConfigurationObject")
    ).selections(
      selections = ContactConfigurationObjectFragmentSelections.__root
    ).build(),
  )

  /**
   * Applied to each element of topics, again with the same content as __providers.
   */
  private val __topics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactConfigurationObject",
      possibleTypes = listOf("ContactConfigurationObject")
    ).selections(
      selections = ContactConfigurationObjectFragmentSelections.__root
    ).build(),
  )

  /**
   * All three fields have the same type: a non-null list of non-null objects. An empty list is
   * allowed, but a null list or a null element is not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "providers",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ContactConfigurationObject.type)))
    ).selections(__providers).build(),
    CompiledField.Builder(
      name = "legals",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ContactConfigurationObject.type)))
    ).selections(__legals).build(),
    CompiledField.Builder(
      name = "topics",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ContactConfigurationObject.type)))
    ).selections(__topics).build(),
  )
}
