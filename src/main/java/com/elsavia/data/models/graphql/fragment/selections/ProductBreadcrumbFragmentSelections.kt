/*
 * Selects three nullable scalars for one breadcrumb level, an Int level and two strings. With no
 * nested objects, no __typename or inline fragment is needed.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object ProductBreadcrumbFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "level",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )
}
