/*
 * Describes the registerUserPro mutation. It sends a single inputUserPro variable and reads the
 * returned UserOperation through the shared UpdateAccountFragment. That fragment is declared on
 * the BaseUserOperation type, so its fields apply to any of the concrete operation types listed.
 * The private list is declared before __root because object properties initialize top to bottom.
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
import com.elsavia.apollo.queries.type.UserOperation

public object RegisterProUserMutationSelections {
  /**
   * The fragment's type condition is BaseUserOperation rather than UserOperation, and it lists
   * four possible types. The fragment is therefore read when __typename is any of
   * CreateUserOperation, UserAddressOperation, UserFieldValidation or UserOperation, which is why
   * __typename must be requested.
   */
  private val __registerUserPro: List<CompiledSelection> = listOf(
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
   * The field's declared type is UserOperation, which is among the fragment's possible types.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerUserPro",
      type = UserOperation.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__registerUserPro_inputUserPro
        ).value(CompiledVariable("inputUserPro")).build()
      )
    ).selections(
      selections = __registerUserPro
    ).build()
  )
}
