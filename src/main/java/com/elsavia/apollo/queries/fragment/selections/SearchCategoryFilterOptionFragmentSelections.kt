package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

public object SearchCategoryFilterOptionFragmentSelections {
  /**
   * All three fields are non-null, so a response missing slug, isSelected or name cannot be read
   * as this fragment.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "isSelected",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build()
  )
}
