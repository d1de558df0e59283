/*
 * Describes the collection fragment: an optional code string and a non-null list of non-null
 * values, each read through the collection value fragment. The private __values list is declared
 * above __root because the object's properties initialize in order and __root passes it to
 * selections().
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CollectionValue
import com.elsavia.data.models.graphql.type.GraphQLString

public object CollectionFragmentSelections {
  /**
   * __typename goes with the CollectionValue spread so the runtime can test each list item against
   * the single possible type.
   */
  private val __values: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CollectionValue",
        possibleTypes = listOf("CollectionValue")
      ).selections(CollectionValueFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "values",
        type = CollectionValue.type.notNull().list().notNull()
      ).selections(__values).build()
  )
}
