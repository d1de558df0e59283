/*
 * Describes the response shape of updateUser for Apollo's runtime. The field takes one variable
 * and returns a non-null UserOperation. Its sub-selection asks for __typename and the shared
 * account fields from UpdateAccountFragmentSelections, applied through a fragment typed on
 * BaseUserOperation.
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

public object UpdateUserMutationSelections {
  /**
   * This must be declared before __root, which captures it during initialization. UserOperation is
   * among the four possible types, so the returned object satisfies the fragment.
   */
  private val __updateUser: List<CompiledSelection> = listOf(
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
   * The value comes from the operation variable inputUpdateUser. That name must match the variable
   * declared in the operation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UserOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUser_inputUpdateUser)
        .value(CompiledVariable("inputUpdateUser")).build()
    )).selections(__updateUser).build()
  )
}
