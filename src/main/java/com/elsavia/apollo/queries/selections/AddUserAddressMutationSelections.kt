/*
 * Describes the addUserAddress mutation for Apollo: the root field takes the inputUserAddress
 * variable and returns a UserAddressOperation. Its fields come from
 * UpdateAccountFragmentSelections through a fragment on BaseUserOperation, and __root points at
 * the private subselection list declared before it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.UpdateAccountFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation
import com.elsavia.apollo.queries.type.UserAddressOperation

object AddUserAddressMutationSelections {
  /**
   * The fragment's condition names BaseUserOperation and lists four possible concrete types. Its
   * fields apply only when the returned __typename is one of them, and UserAddressOperation, the
   * field's own type, is among them.
   */
  private val __addUserAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserOperation",
      possibleTypes = listOf("CreateUserOperation", "UserAddressOperation", "UserFieldValidation",
          "UserOperation")
    ).selections(
      selections = UpdateAccountFragmentSelections.__root
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addUserAddress",
      type = UserAddressOperation.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__addUserAddress_inputUserAddress
        ).value(CompiledVariable("inputUserAddress")).build()
      )).selections(__addUserAddress).build()
  )
}
