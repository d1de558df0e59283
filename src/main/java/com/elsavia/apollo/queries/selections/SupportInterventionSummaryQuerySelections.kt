/*
 * Describes the fields that the support intervention summary query requests: a non-null root field
 * keyed by the caseId variable, whose object selects __typename and the summary fragment's
 * selections. __supportInterventionSummary is declared ahead of __root because object
 * initialization runs in order and __root uses it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportInterventionSummaryFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportInterventionSummary

public object SupportInterventionSummaryQuerySelections {
  /**
   * SupportInterventionSummary is abstract here. The fragment matches when __typename is
   * SupportHomeInterventionSummary or SupportStoreInterventionSummary. An object whose __typename
   * is any other value would not match this list.
   */
  private val __supportInterventionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionSummary",
      possibleTypes = listOf("SupportHomeInterventionSummary",
          "SupportStoreInterventionSummary")
    ).selections(
          selections = SupportInterventionSummaryFragmentSelections.__root
        ).build()
  )

  /**
   * The result is marked non-null, so a null from the server for this field does not fit the
   * declared type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportInterventionSummary",
      type = SupportInterventionSummary.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__supportInterventionSummary_caseId)
        .value(CompiledVariable("caseId")).build()
    )).selections(__supportInterventionSummary).build()
  )
}
