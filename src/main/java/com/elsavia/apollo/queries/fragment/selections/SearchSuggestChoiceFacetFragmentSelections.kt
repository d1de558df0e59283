/*
 * Selects a choice facet's required code and its required list of non-null option strings, with no
 * nested objects, making it the leaf the suggestion items use for their choices.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object SearchSuggestChoiceFacetFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "options",
      type = GraphQLString.type.notNull().list().notNull()
  ).build()
  )
}
