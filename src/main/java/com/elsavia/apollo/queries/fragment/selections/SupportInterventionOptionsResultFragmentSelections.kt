/*
 * Selects the result of an options lookup, which comes back as one of two concrete types told
 * apart by __typename. The root asks for __typename, then adds one inline fragment per type. The
 * success branch reads the options list through the option selection, and the unavailable branch
 * reads a required reason.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SupportInterventionOption
import com.elsavia.apollo.queries.type.SupportInterventionUnavailableReason

public object SupportInterventionOptionsResultFragmentSelections {
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionOption",
      possibleTypes = listOf(
        "SupportInterventionOption"
      )
    ).selections(
      selections = SupportInterventionOptionFragmentSelections.__root
    ).build()
  )

  /**
   * Applied only when __typename is SupportInterventionOptionsSuccess; options is non-null and so
   * is each of its items.
   */
  private val __onSupportInterventionOptionsSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "options",
      type = SupportInterventionOption.type.notNull().list().notNull()
    ).selections(__options).build()
  )

  /**
   * Applied only when __typename is SupportInterventionOptionsUnavailable; for example, a response
   * of that type yields reason and no options field at all.
   */
  private val __onSupportInterventionOptionsUnavailable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = SupportInterventionUnavailableReason.type.notNull()
    ).build()
  )

  /**
   * If __typename matches neither condition, only __typename is read. The helper lists above must
   * stay declared first so they are initialized here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionOptionsSuccess",
      possibleTypes = listOf(
        "SupportInterventionOptionsSuccess"
      )
    ).selections(
      selections = __onSupportInterventionOptionsSuccess
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionOptionsUnavailable",
      possibleTypes = listOf(
        "SupportInterventionOptionsUnavailable"
      )
    ).selections(
      selections = __onSupportInterventionOptionsUnavailable
    ).build()
  )
}
