/*
 * Describes the fields that the professional user addresses update mutation requests. The
 * updateUserProAddresses root field passes the inputUserAddresses variable and selects __typename
 * plus the account update fragment's selections. The fragment's type condition is broader than the
 * field's declared type. The private list is declared before __root so it exists when __root is
 * built.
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
import com.elsavia.apollo.queries.type.UserAddressOperation

public object UpdateProUserAddressesMutationSelections {
  /**
   * The fragment is written on BaseUserOperation and lists four possible types. The field returns
   * UserAddressOperation, which is one of those four, so a matching __typename selects the
   * fragment's fields.
   */
  private val __updateUserProAddresses: List<CompiledSelection> = listOf(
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
   * Although the fragment covers several operation types, this field's declared type is
   * UserAddressOperation and it is non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserProAddresses",
      type = UserAddressOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUserProAddresses_inputUserAddresses)
        .value(CompiledVariable("inputUserAddresses")).build()
    )).selections(__updateUserProAddresses).build()
  )
}
