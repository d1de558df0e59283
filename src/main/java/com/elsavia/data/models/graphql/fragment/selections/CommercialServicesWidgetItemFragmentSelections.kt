/*
 * Lists the fields of one commercial services widget item. imageUrl and title are non-null
 * strings, while accessibilityLabel and url are nullable.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object CommercialServicesWidgetItemFragmentSelections {
  /**
   * CommercialServicesWidgetFragmentSelections spreads this list inside each element of its items
   * field.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "accessibilityLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      ).build()
  )
}
