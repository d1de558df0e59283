/*
 * Describes the checkUserIdentifierRegistration query as an Apollo selection tree. Its non-null
 * root field takes one argument bound to the inputUserIdentifierRegistration variable, and it
 * reads back __typename plus the UserFieldValidation fragment.
 * CheckUserProRegistrationQuerySelections reuses that fragment, so changing the fragment changes
 * what both queries read.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.UserFieldValidationFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.UserFieldValidation

public object CheckUserIdentifierRegistrationQuerySelections {
  /**
   * Child selections of the root field, and the same pair the pro-registration query uses. The
   * fragment is guarded by the UserFieldValidation type condition.
   */
  private val __checkUserIdentifierRegistration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserFieldValidation",
      possibleTypes = listOf("UserFieldValidation")
    ).selections(UserFieldValidationFragmentSelections.__root).build()
  )

  /**
   * The schema argument and the variable share the name inputUserIdentifierRegistration. The
   * caller's variables must therefore supply a value under exactly that key.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserIdentifierRegistration",
      type = UserFieldValidation.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__checkUserIdentifierRegistration_inputUserIdentifierRegistration)
          .value(CompiledVariable("inputUserIdentifierRegistration"))
          .build()
      ))
      .selections(__checkUserIdentifierRegistration)
      .build()
  )
}
