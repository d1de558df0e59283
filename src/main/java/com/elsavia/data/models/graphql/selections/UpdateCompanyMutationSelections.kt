/*
 * Describes the response shape of the updateCompany mutation for Apollo's runtime. The entry point
 * is a non-null CompanyOperation field fed by two operation variables. Its sub-selection asks for
 * __typename and then applies the fields of UpdateCompanyFragmentSelections when the returned type
 * is CompanyOperation. __root is built from the private list declared above it.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.UpdateCompanyFragmentSelections
import com.elsavia.data.models.graphql.type.CompanyOperation
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Mutation

public object UpdateCompanyMutationSelections {
  /**
   * This is declared before __root because object properties initialize top to bottom. If it were
   * moved below, __root would capture a null list while it is being built.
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
   * Each CompiledVariable names a variable of the operation, so renaming companyId or
   * inputUpdateCompany there means changing the matching string here.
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
