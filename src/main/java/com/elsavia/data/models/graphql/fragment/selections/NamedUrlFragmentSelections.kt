/*
 * Lists the two fields of a named link, title and url. Both are required strings, and there are no
 * nested selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object NamedUrlFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
    )
    .build()
  )
}
