/*
 * Describes the fields that the support intervention options query requests. One non-null root
 * field takes caseId, and its result selects __typename plus a fragment on the abstract
 * SupportInterventionOptionsResult type. The private list comes before __root so that it is
 * initialized by the time __root reads it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportInterventionOptionsResultFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportInterventionOptionsResult

public object SupportInterventionOptionsQuerySelections {
  /**
   * The fragment lists two concrete possible types, so it applies whichever of the two the server
   * returns. For example, an object with __typename SupportInterventionOptionsUnavailable still
   * matches and gets the fragment's fields. A third concrete type would have to be added to
   * possibleTypes before it could match.
   */
  private val __supportInterventionOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionOptionsResult",
      possibleTypes = listOf("SupportInterventionOptionsSuccess",
          "SupportInterventionOptionsUnavailable")
    ).selections(
          selections = SupportInterventionOptionsResultFragmentSelections.__root
        ).build()
  )

  /**
   * The field is typed with the abstract result type, so __typename is what distinguishes the two
   * outcomes.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportInterventionOptions",
      type = SupportInterventionOptionsResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__supportInterventionOptions_caseId)
        .value(CompiledVariable("caseId")).build()
    )).selections(__supportInterventionOptions).build()
  )
}
