/*
 * Describes the addUserAddress mutation. Its inputUserAddress variable is passed as the only
 * argument, and it returns a required UserAddressOperation. The result is read through __typename
 * and an inline fragment on BaseUserOperation. That fragment reuses
 * UpdateAccountFragmentSelections.__root, so the fields come from that object rather than from
 * anything specific to addresses.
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

@Suppress("RedundantVisibilityModifier")
public object AddUserAddressMutationSelections {
  /**
   * The inline fragment's type condition is BaseUserOperation. It applies when __typename is any
   * of the four listed possible types, for example UserAddressOperation, which is the declared
   * result type of addUserAddress.
   */
  private val addUserAddressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserOperation",
      possibleTypes = listOf("UserFieldValidation", "UserAddressOperation", "UserOperation",
          "CreateUserOperation")
    )
    .selections(UpdateAccountFragmentSelections.__root)
    .build()
  )

  /**
   * The value comes from the inputUserAddress variable, looked up by name, and the definition
   * comes from Mutation.__addUserAddress_inputUserAddress. A null result does not satisfy the
   * notNull type.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addUserAddress",
      type = UserAddressOperation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__addUserAddress_inputUserAddress)
        .value(CompiledVariable("inputUserAddress"))
        .build()))
    .selections(addUserAddressSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
