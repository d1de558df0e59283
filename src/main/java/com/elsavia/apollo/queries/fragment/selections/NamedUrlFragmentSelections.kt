/*
 * Lists the two fields a named URL fragment reads, a title and a url, both non-null strings, with
 * no nested sub-selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

public object NamedUrlFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type =
          GraphQLString.type.notNull()
    ).build()
  )
}
