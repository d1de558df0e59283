/*
 * Builds the compiled selection tree for the updateUser mutation. The result is a non-null
 * UserOperation, read through __typename plus the shared account fragment. The nested list is
 * declared above __root because object properties initialize in order. __root embeds that list and
 * would otherwise receive null.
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

public object UpdateUserMutationSelections {
  /**
   * Same shape as the other user-update mutations: __typename, then the account fragment guarded
   * by a BaseUserOperation condition over four possible types.
   */
  private val __updateUser: List<CompiledSelection> = listOf(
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
   * The inputUpdateUser argument defined on Mutation is fed from the variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UserOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateUser_inputUpdateUser
      ).value(CompiledVariable("inputUpdateUser")
      ).build()
    )).selections(__updateUser).build()
  )
}
