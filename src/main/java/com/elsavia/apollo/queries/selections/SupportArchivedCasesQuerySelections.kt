/*
 * Describes the compiled selection set for the supportArchivedCases query: one non-null root field
 * taking two variables, whose nested fields come from the shared SupportArchivedCasesResult
 * fragment. The private nested list is declared before __root because object properties are
 * initialized top to bottom, and __root embeds it directly.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportArchivedCasesResultFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportArchivedCasesResult

object SupportArchivedCasesQuerySelections {
  /**
   * __typename is selected beside the inline fragment so the response can be matched against the
   * SupportArchivedCasesResult type condition before that fragment's fields are read.
   */
  private val __supportArchivedCases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportArchivedCasesResult", 
      possibleTypes = listOf("SupportArchivedCasesResult")
    ).selections(
      selections = SupportArchivedCasesResultFragmentSelections.__root
    ).build()
  )

  /**
   * saleId and saleLine are both passed from variables of the same names; the field is declared
   * non-null, so the parser expects an object every time.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportArchivedCases", 
      type = SupportArchivedCasesResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__supportArchivedCases_saleId
      ).value(CompiledVariable("saleId")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportArchivedCases_saleLine
      ).value(CompiledVariable("saleLine")
      ).build()
    )).selections(
      selections = __supportArchivedCases
    ).build()
  )
}
