/*
 * Selects two string fields for a durability object: image is declared non-null, while pdf,
 * lacking notNull, may come back null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object DurabilityFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pdf", type = GraphQLString.type
    ).build()
  )
}
