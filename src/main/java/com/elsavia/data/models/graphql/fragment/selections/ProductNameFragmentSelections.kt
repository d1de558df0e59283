/*
 * Selects the four string fields of a product name, where only pseudoCategory may be null. The
 * in-bundle fragment spreads this list inside its non-null name field.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object ProductNameFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pseudoCategory",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "refCom",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commercialLabel",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
