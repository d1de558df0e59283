/*
 * Selects a breadcrumb entry's label and its integer level, both nullable, as a flat list with no
 * nested objects.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString

object ProductBreadcrumbFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "level",
      type = GraphQLInt.type
    ).build()
  )
}
