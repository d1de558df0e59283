/*
 * Describes the checkUserProRegistration query for Apollo with the same shape as the identifier
 * check: a root field returning UserFieldValidation, whose fields come from
 * UserFieldValidationFragmentSelections behind a fragment.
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

object CheckUserProRegistrationQuerySelections {
  /**
   * Declared before __root so that it is already set when __root is built. __typename accompanies
   * the fragment so the returned type can be matched against UserFieldValidation.
   */
  private val __checkUserProRegistration: List<CompiledSelection> = listOf(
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

  /**
   * The schema argument is the one listed as inputUserPro, but the operation variable it reads is
   * named input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserProRegistration",
      type = UserFieldValidation.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__checkUserProRegistration_inputUserPro
        ).value(CompiledVariable("input")).build()
      )).selections(__checkUserProRegistration).build()
  )
}
