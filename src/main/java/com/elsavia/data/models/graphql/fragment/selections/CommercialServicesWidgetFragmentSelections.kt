/*
 * Describes the commercial services widget fragment: a non-null title, a non-null list of non-null
 * items and an optional seeMore link. Items and seeMore each get a private nested list that adds
 * __typename and spreads another fragment's __root, the widget item fragment and the named URL
 * fragment. The nested lists sit above __root because the object's properties initialize top to
 * bottom and __root reads them.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CommercialServicesWidgetItem
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.NamedUrl

public object CommercialServicesWidgetFragmentSelections {
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CommercialServicesWidgetItem",
        possibleTypes = listOf("CommercialServicesWidgetItem")
      ).selections(CommercialServicesWidgetItemFragmentSelections.__root).build()
  )

  /**
   * seeMore is typed NamedUrl without notNull(), so the field can be null and its nested
   * selections apply only when a value is present.
   */
  private val __seeMore: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NamedUrl",
        possibleTypes = listOf("NamedUrl")
      ).selections(NamedUrlFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "items",
        type = CommercialServicesWidgetItem.type.notNull().list().notNull()
      ).selections(__items).build(),
      CompiledField.Builder(
        name = "seeMore",
        type = NamedUrl.type
      ).selections(__seeMore).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
