/*
 * Describes a company-update result with the same two fields as the account-update selection.
 * errors is typed [String!]!, so neither the list nor its entries may be null, and isSuccess is a
 * required boolean.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object UpdateCompanyFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
