/*
 * Describes the checkUserProRegistration query for Apollo: a non-null UserFieldValidation root
 * field whose sub-selection is __typename plus the shared UserFieldValidation fragment. The schema
 * argument is named inputUserPro, but it is bound to a variable called input, so the two names
 * differ here.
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

public object CheckUserProRegistrationQuerySelections {
  /**
   * Selected on the returned object. It has the same shape as in the identifier-registration
   * query.
   */
  private val __checkUserProRegistration: List<CompiledSelection> = listOf(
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
   * The operation variables must carry the value under the key input, not inputUserPro. Renaming
   * either side breaks that binding.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkUserProRegistration",
      type = UserFieldValidation.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__checkUserProRegistration_inputUserPro)
          .value(CompiledVariable("input"))
          .build()
      ))
      .selections(__checkUserProRegistration)
      .build()
  )
}
