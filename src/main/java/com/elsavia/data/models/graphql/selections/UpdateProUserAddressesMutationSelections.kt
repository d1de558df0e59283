/*
 * Describes the response shape of updateUserProAddresses for Apollo's runtime. The field takes one
 * variable and returns a non-null UserAddressOperation. Its sub-selection asks for __typename and
 * then the shared account fields of UpdateAccountFragmentSelections, through a fragment typed on
 * BaseUserOperation. The same fragment block appears in the other user mutations.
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
import com.elsavia.data.models.graphql.type.UserAddressOperation

public object UpdateProUserAddressesMutationSelections {
  /**
   * This must stay above __root, which reads it during object initialization. The fragment lists
   * four possible types. UserAddressOperation is one of them, so a non-null result of the declared
   * type satisfies the fragment.
   */
  private val __updateUserProAddresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserOperation",
      possibleTypes = listOf("UserFieldValidation", "UserAddressOperation", "UserOperation",
          "CreateUserOperation")
    ).selections(
      selections = UpdateAccountFragmentSelections.__root
    ).build()
  )

  /**
   * The string inputUserAddresses must match the variable name declared by the operation. It is
   * resolved against the operation's variables at execution.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserProAddresses",
      type = UserAddressOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUserProAddresses_inputUserAddresses)
        .value(CompiledVariable("inputUserAddresses")).build()
    )).selections(__updateUserProAddresses).build()
  )
}
