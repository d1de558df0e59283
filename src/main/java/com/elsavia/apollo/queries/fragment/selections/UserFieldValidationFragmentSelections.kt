/*
 * Selects __typename and spreads the BaseUserOperation fragment, whose fields live in
 * BaseUserOperationFragmentSelections.__root. The spread applies only when __typename is one of
 * the four listed possible types; for any other type name, only __typename is read.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object UserFieldValidationFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserOperation",
      possibleTypes = listOf(
        "CreateUserOperation",
        "UserAddressOperation",
        "UserFieldValidation",
        "UserOperation"
      )
    ).selections(selections =
        BaseUserOperationFragmentSelections.__root).build()
  )
}
