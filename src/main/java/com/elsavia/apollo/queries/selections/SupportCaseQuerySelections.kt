/*
 * Describes the compiled selection for the supportCase query: a non-null root field looked up by
 * one variable, with its sub-fields supplied by the shared SupportCase fragment. The private
 * nested list sits above __root because __root embeds it during object initialization.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportCaseFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportCase

object SupportCaseQuerySelections {
  /**
   * Requests __typename together with an inline fragment on SupportCase that reuses the shared
   * fragment's selections.
   */
  private val __supportCase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportCase", 
      possibleTypes = listOf("SupportCase")
    ).selections(
      selections = SupportCaseFragmentSelections.__root
    ).build()
  )

  /**
   * Passes the caseId variable as the field's only argument; the result is declared non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportCase", 
      type = SupportCase.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__supportCase_caseId
      ).value(CompiledVariable("caseId")
      ).build()
    )).selections(
      selections = __supportCase
    ).build()
  )
}
