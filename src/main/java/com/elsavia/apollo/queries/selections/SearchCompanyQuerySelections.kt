/*
 * Describes the response of a company search, where searchCompany takes the inputSearchCompany
 * variable and returns a non-null SearchCompanyResponse. The tree nests three levels: __root holds
 * searchCompany, whose __searchCompany selects companies and totalResults, and each company is
 * read through __companies. The lists are declared innermost first, since object properties
 * initialise in order and a list referenced before its declaration would still be null.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.CompanyFragmentSelections
import com.elsavia.apollo.queries.type.Company
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SearchCompanyResponse

public object SearchCompanyQuerySelections {
  private val __companies: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Company",
      possibleTypes = listOf("Company")
    ).selections(CompanyFragmentSelections.__root).build()
  )

  /**
   * companies is a non-null list of non-null Company objects, so a search with no matches arrives
   * as an empty list rather than null. totalResults is a required Int.
   */
  private val __searchCompany: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "companies",
      type = Company.type.notNull().list().notNull()
    )
      .selections(__companies)
      .build(),
    CompiledField.Builder(
      name = "totalResults",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchCompany",
      type = SearchCompanyResponse.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__searchCompany_inputSearchCompany)
          .value(CompiledVariable("inputSearchCompany")).build()
      ))
      .selections(__searchCompany)
      .build()
  )
}
