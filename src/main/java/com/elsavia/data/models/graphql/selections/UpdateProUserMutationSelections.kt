/*
 * Describes the response shape of updateUserPro for Apollo's runtime. The field takes one variable
 * and returns a non-null UserOperation. It selects __typename plus the shared account fields,
 * through a fragment conditioned on BaseUserOperation.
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

public object UpdateProUserMutationSelections {
  /**
   * This is initialized before __root, which embeds it. The possibleTypes list includes
   * UserOperation, so the declared result type matches the fragment.
   */
  private val __updateUserPro: List<CompiledSelection> = listOf(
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
   * The argument definition is inputUpdateUserPro, while the value is read from the variable
   * inputUserPro. Only the variable string has to match the operation's variable name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserPro",
      type = UserOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUserPro_inputUpdateUserPro)
        .value(CompiledVariable("inputUserPro")).build()
    )).selections(__updateUserPro).build()
  )
}
