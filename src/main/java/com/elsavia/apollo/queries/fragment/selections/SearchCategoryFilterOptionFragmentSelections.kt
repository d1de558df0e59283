/*
 * Selects three non-null scalar fields of a category filter option: slug, isSelected and name. The
 * active-filters fragment's optional category field spreads this root under its
 * SearchCategoryFilterOption condition.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

public object SearchCategoryFilterOptionFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
