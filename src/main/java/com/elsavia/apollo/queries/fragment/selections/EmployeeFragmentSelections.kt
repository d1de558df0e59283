/*
 * Selects five string fields naming an employee and their site; none is wrapped in notNull, so the
 * server may return null for any of them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

object EmployeeFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteId", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteLabel", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "staffId", type = GraphQLString.type
    ).build()
  )
}
