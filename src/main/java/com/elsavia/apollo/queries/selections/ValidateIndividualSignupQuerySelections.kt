/*
 * Compiled selection for the validateIndividualSignup query. It is a Query field, not a mutation.
 * It passes the individualSignupInput variable and reads the result through __typename and the
 * field-validation fragment. The nested list precedes __root because __root embeds it during
 * object initialization.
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

public object ValidateIndividualSignupQuerySelections {
  /**
   * The fragment's type condition and its single possible type are both UserFieldValidation. The
   * root field is also typed UserFieldValidation, so every non-null result matches and the
   * fragment's fields are always read.
   */
  private val __validateIndividualSignup: List<CompiledSelection> = listOf(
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
   * The input argument on Query is bound to the variable individualSignupInput. A rename must
   * follow the variable name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "validateIndividualSignup",
      type = UserFieldValidation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__validateIndividualSignup_input
      ).value(CompiledVariable("individualSignupInput")
      ).build()
    )).selections(__validateIndividualSignup).build()
  )
}
