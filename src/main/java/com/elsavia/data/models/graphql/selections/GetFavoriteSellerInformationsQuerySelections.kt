/*
 * Describes the favourite seller lookup. The getFavoriteSeller field takes one argument, bound to
 * the staffId variable. Its result is read as __typename plus the EmployeeFragmentSelections
 * fields, applied through an inline fragment on Employee. Selection data passes from __root into
 * the private list and then into the fragment's root list.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.EmployeeFragmentSelections
import com.elsavia.data.models.graphql.type.Employee
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query

public object GetFavoriteSellerInformationsQuerySelections {
  /**
   * The fragment's only possible type is Employee, so any non-null result is read through that
   * fragment. __typename is what the match is checked against.
   */
  private val __getFavoriteSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Employee",
      possibleTypes = listOf(
        "Employee"
      )
    )
    .selections(EmployeeFragmentSelections.__root)
    .build()
  )

  /**
   * The result type is nullable, so a staffId with no favourite seller can yield null. Declared
   * after its nested list so that list is already built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getFavoriteSeller",
      type = Employee.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__getFavoriteSeller_staffId).value(CompiledVariable("staffId")).build()
    ))
    .selections(__getFavoriteSeller)
    .build()
  )
}
