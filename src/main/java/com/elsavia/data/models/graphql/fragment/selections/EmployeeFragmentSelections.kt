/*
 * Selects an employee's first name, last name, site id and site label, all as nullable strings, so
 * any of them may be absent from the response and readers must allow null for each.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

object EmployeeFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "siteLabel",
      type = GraphQLString.type
    ).build()
  )
}
