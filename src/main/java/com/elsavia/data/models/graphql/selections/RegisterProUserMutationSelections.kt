/*
 * Describes the response of the registerUserPro mutation: a non-null UserOperation whose argument
 * is taken from the inputUserPro variable and whose children come from the shared account-update
 * fragment.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.UpdateAccountFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Mutation
import com.elsavia.data.models.graphql.type.UserOperation

object RegisterProUserMutationSelections {
  /**
   * The fragment is declared on BaseUserOperation and lists four concrete types. Its selections
   * apply only when the returned __typename is one of those four. For example, a
   * CreateUserOperation result gets the fragment's fields, while any name outside the list gets
   * only __typename.
   */
  private val __registerUserPro: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserOperation",
      possibleTypes = listOf("UserFieldValidation", "UserAddressOperation", "UserOperation", "CreateUserOperation")
    ).selections(
      selections = UpdateAccountFragmentSelections.__root
    ).build()
  )

  /**
   * The inputUserPro variable supplies the whole argument value at execution time, and the
   * non-null marker means a null result is treated as an error rather than an empty value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerUserPro",
      type = UserOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__registerUserPro_inputUserPro
      ).value(CompiledVariable("inputUserPro")).build()
    ))
    .selections(__registerUserPro)
    .build()
  )
}
