/*
 * Selects an insurance service category: a non-null code and a non-null list of services. Each
 * service is read through InsuranceServiceFragmentSelections after its __typename is matched
 * against InsuranceService.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InsuranceService

object InsuranceServiceCategoryFragmentSelections {
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceService",
      possibleTypes = listOf("InsuranceService")
    ).selections(InsuranceServiceFragmentSelections.__root).build()
  )

  /**
   * values is [InsuranceService!]!, so a category with no services arrives as an empty list rather
   * than null. __values must stay above __root, which reads it while the object initializes.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = InsuranceService.type.notNull().list().notNull()
    ).selections(__values).build()
  )
}
