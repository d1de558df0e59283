/*
 * Describes the response shape of updateUserAddress for Apollo's runtime. The field takes one
 * variable and returns a non-null UserAddressOperation. Its sub-selection asks for __typename and
 * then the UpdateAccountFragmentSelections fields, through a fragment on BaseUserOperation. This
 * gives the same result shape as updateUserProAddresses.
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

public object UpdateUserAddressMutationSelections {
  /**
   * Declaration order matters here, because __root reads this list while the object initializes.
   * __typename is requested so the runtime can test the result against the four possible types.
   * UserAddressOperation is one of them.
   */
  private val __updateUserAddress: List<CompiledSelection> = listOf(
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
   * The value is bound to the operation variable inputUpdateUserAddress. Renaming that variable in
   * the operation requires the same change here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserAddress",
      type = UserAddressOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUserAddress_inputUpdateUserAddress)
        .value(CompiledVariable("inputUpdateUserAddress")).build()
    )).selections(__updateUserAddress).build()
  )
}
