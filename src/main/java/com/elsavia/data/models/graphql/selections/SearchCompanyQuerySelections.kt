/*
 * Describes the searchCompany query's response in two levels: a non-null SearchCompanyResponse
 * chosen by the inputSearchCompany variable, holding a companies list and a totalResults count.
 * Each company is read through the shared company fragment, so any change to that fragment changes
 * what every list entry carries.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.CompanyFragmentSelections
import com.elsavia.data.models.graphql.type.Company
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.SearchCompanyResponse

object SearchCompanyQuerySelections {
  /**
   * These selections apply to each entry of companies. __typename lets the runtime confirm that
   * the entry is a Company before applying CompanyFragmentSelections.
   */
  private val __companies: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Company",
      possibleTypes = listOf("Company")
    ).selections(
      selections = CompanyFragmentSelections.__root
    ).build()
  )

  /**
   * companies is a non-null list of non-null Company objects. totalResults is a scalar Int with no
   * children, so it needs no selections.
   */
  private val __searchCompany: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "companies",
      type = Company.type.notNull().list().notNull()
    ).selections(__companies)
    .build(),
    CompiledField.Builder(
      name = "totalResults",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchCompany",
      type = SearchCompanyResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__searchCompany_inputSearchCompany
      ).value(CompiledVariable("inputSearchCompany")).build()
    ))
    .selections(__searchCompany)
    .build()
  )
}
