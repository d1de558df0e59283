/*
 * Describes the fields that the support intervention contact query requests: one non-null root
 * field keyed by the caseId variable, whose object selects __typename plus the contact fragment's
 * selections. __supportInterventionContact must stay above __root because object properties
 * initialize in order and __root reads it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportInterventionContactFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportInterventionContact

public object SupportInterventionContactQuerySelections {
  /**
   * __typename is requested alongside the fragment so the object's concrete type can be matched
   * against the fragment's possible types. Here the only possible type is
   * SupportInterventionContact, so the fragment always applies.
   */
  private val __supportInterventionContact: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionContact",
      possibleTypes = listOf("SupportInterventionContact")
    ).selections(
          selections = SupportInterventionContactFragmentSelections.__root
        ).build()
  )

  /**
   * caseId is bound by variable name, so each execution supplies its own case.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportInterventionContact",
      type = SupportInterventionContact.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__supportInterventionContact_caseId)
        .value(CompiledVariable("caseId")).build()
    )).selections(__supportInterventionContact).build()
  )
}
