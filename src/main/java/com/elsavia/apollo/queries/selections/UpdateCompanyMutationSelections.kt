/*
 * Describes the fields that the company update mutation requests. The updateCompany root field
 * passes two variables, companyId and inputUpdateCompany, and selects __typename plus the company
 * update fragment's selections on the returned CompanyOperation. __updateCompany is declared first
 * because object properties initialize in order and __root depends on it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.UpdateCompanyFragmentSelections
import com.elsavia.apollo.queries.type.CompanyOperation
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

public object UpdateCompanyMutationSelections {
  /**
   * The fragment's single possible type equals its type condition, CompanyOperation, so it applies
   * to every returned operation.
   */
  private val __updateCompany: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CompanyOperation",
      possibleTypes = listOf("CompanyOperation")
    ).selections(
          selections = UpdateCompanyFragmentSelections.__root
        ).build()
  )

  /**
   * Both arguments are variable references; the order of the list follows the argument definitions
   * taken from Mutation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCompany",
      type = CompanyOperation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateCompany_companyId)
        .value(CompiledVariable("companyId")).build(),
      CompiledArgument.Builder(Mutation.__updateCompany_inputUpdateCompany)
        .value(CompiledVariable("inputUpdateCompany")).build()
    )).selections(__updateCompany).build()
  )
}
