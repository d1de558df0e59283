/*
 * Selects the archived support cases of a result as a required list. Each case is read using the
 * fields in SupportCaseFragmentSelections.__root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SupportCase

object SupportArchivedCasesResultFragmentSelections {
  /**
   * Applied to each element of cases. __typename is selected with the fragment so SupportCase can
   * be matched before its fields are read.
   */
  private val __cases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCase",
      possibleTypes = listOf(
        "SupportCase"
      )
    ).selections(
      selections = SupportCaseFragmentSelections.__root
    ).build()
  )

  /**
   * The type of cases is [SupportCase!]!, so a result with no archived cases returns an empty list
   * rather than null, and no entry is null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cases",
      type = SupportCase.type.notNull().list().notNull()
    ).selections(
      selections = __cases
    ).build()
  )
}
