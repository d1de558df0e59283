package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString

object UpdateCompanyFragmentSelections {
  /**
   * errors is non-null and holds no null entries, so "no errors" can only be an empty list,
   * reported next to isSuccess.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(GraphQLString.type)))
    ).build(),
    CompiledField.Builder(
      name = "isSuccess",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build()
  )
}
