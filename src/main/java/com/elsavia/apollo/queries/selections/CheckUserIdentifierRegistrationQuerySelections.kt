/*
 * Describes the checkUserIdentifierRegistration query for Apollo: the root field takes the
 * inputUserIdentifierRegistration variable and returns a UserFieldValidation, whose fields are
 * taken from UserFieldValidationFragmentSelections. The private list must be declared before
 * __root, since Kotlin runs object initializers from top to bottom.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.UserFieldValidationFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.UserFieldValidation

object CheckUserIdentifierRegistrationQuerySelections {
  /**
   * __typename is selected with the fragment so the concrete type can be matched to the fragment's
   * condition. The fragment applies whenever __typename is UserFieldValidation, which is also the
   * field's declared type.
   */
  private val __checkUserIdentifierRegistration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserFieldValidation",
      possibleTypes = listOf("UserFieldValidation")
    ).selections(
      selections = UserFieldValidationFragmentSelections.__root
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserIdentifierRegistration",
      type = UserFieldValidation.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__checkUserIdentifierRegistration_inputUserIdentifierRegistration
        ).value(CompiledVariable("inputUserIdentifierRegistration")).build()
      )).selections(__checkUserIdentifierRegistration).build()
  )
}
