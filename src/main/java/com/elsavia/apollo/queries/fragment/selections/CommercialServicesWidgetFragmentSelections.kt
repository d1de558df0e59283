/*
 * Describes, as Apollo compiled selections, the fields a commercial services widget fragment
 * reads: a required title, an optional subtitle, a required list of items and an optional seeMore
 * link. The two nested objects are not spelled out here. Each private list selects __typename and
 * then hands off, through a type-conditioned fragment, to the root selections of the item and
 * named-URL fragment objects. Kotlin initializes object properties from top to bottom, so __items
 * and __seeMore must stay declared above __root, which reads them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.CommercialServicesWidgetItem
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.NamedUrl

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object CommercialServicesWidgetFragmentSelections {
  /**
   * Applied to each element of items. __typename is read first so the fragment's type condition
   * can be matched, and because possibleTypes holds only CommercialServicesWidgetItem, every
   * element receives the item fields.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommercialServicesWidgetItem",
      possibleTypes = listOf("CommercialServicesWidgetItem")
    ).selections(
      selections = CommercialServicesWidgetItemFragmentSelections.__root
    ).build(),
  )

  /**
   * Applied to the seeMore object only when it is present, with NamedUrl as its sole possible
   * type.
   */
  private val __seeMore: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NamedUrl",
      possibleTypes = listOf("NamedUrl")
    ).selections(
      selections = NamedUrlFragmentSelections.__root
    ).build(),
  )

  /**
   * Nullability follows the wrappers: items is a non-null list of non-null items, so a null list
   * or a null element does not satisfy it. seeMore and subtitle may be null, while title may not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(CommercialServicesWidgetItem.type)))
    ).selections(__items).build(),
    CompiledField.Builder(
      name = "seeMore",
      type = NamedUrl.type
    ).selections(__seeMore).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
  )
}
