/*
 * Builds the Apollo compiled selection tree for the updateUserPro mutation. The argument takes its
 * value from the operation variable inputUserPro. The result is read as __typename plus the shared
 * account fragment. __root embeds the private nested list, so that list is declared first: Kotlin
 * object properties initialize top to bottom, and declaring it later would leave it null when
 * __root is built.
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

public object UpdateProUserMutationSelections {
  /**
   * __typename is always selected so the client can test the returned type against the four
   * possibleTypes. The fragment's fields are read only on a match.
   */
  private val __updateUserPro: List<CompiledSelection> = listOf(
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
   * The argument definition comes from Mutation while its value is the variable inputUserPro, so
   * schema and variable names need not agree.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserPro",
      type = UserOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateUserPro_inputUpdateUserPro
      ).value(CompiledVariable("inputUserPro")
      ).build()
    )).selections(__updateUserPro).build()
  )
}
