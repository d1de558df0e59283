/*
 * Describes the getFavoriteSeller query: it passes a staffId variable and selects one Employee
 * whose fields come from EmployeeFragmentSelections through an inline fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.EmployeeFragmentSelections
import com.elsavia.apollo.queries.type.Employee
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetFavoriteSellerQuerySelections {
  private val __getFavoriteSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Employee",
        possibleTypes = listOf("Employee")
    ).selections(EmployeeFragmentSelections.__root)
        .build()
  )

  /**
   * The root field's type is Employee.type without notNull(), so a response may carry null here
   * and callers must allow for it; staffId is bound to the operation variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getFavoriteSeller",
        type = Employee.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getFavoriteSeller_staffId).value(CompiledVariable("staffId")).build(),
    ))
        .selections(__getFavoriteSeller)
        .build()
  )
}
