/*
 * Describes an account-update result: a non-null errors list of non-null strings ([String!]!),
 * which may still be empty, and a non-null isSuccess flag. The field shape matches
 * UpdateCompanyFragmentSelections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object UpdateAccountFragmentSelections {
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
