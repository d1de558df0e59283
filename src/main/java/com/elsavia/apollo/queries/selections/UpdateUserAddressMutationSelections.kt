/*
 * Builds the compiled selection tree for the updateUserAddress mutation. Its result is a non-null
 * UserAddressOperation, read through __typename and the shared account fragment. The private
 * nested list is declared before __root, which embeds it. Object properties initialize in order,
 * so moving it below would hand __root a null list.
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

public object UpdateUserAddressMutationSelections {
  /**
   * The fragment is typed on BaseUserOperation and covers four concrete types,
   * UserAddressOperation among them. For any of them, the account fragment's fields are read
   * alongside __typename.
   */
  private val __updateUserAddress: List<CompiledSelection> = listOf(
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

  /**
   * The argument defined on Mutation takes the variable inputUpdateUserAddress. Renaming the
   * variable here means renaming it where the operation's variables are declared too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserAddress",
      type = UserAddressOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateUserAddress_inputUpdateUserAddress
      ).value(CompiledVariable("inputUpdateUserAddress")
      ).build()
    )).selections(__updateUserAddress).build()
  )
}
