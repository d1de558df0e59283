/*
 * Lists the fields of an opening day-hour fragment: one required list of opening periods whose
 * elements take their fields from the opening period fragment. The private periods list must
 * precede __root, which reads it during initialization.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OpeningPeriod

public object OpeningDayHourFragmentSelections {
  private val periods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningPeriod",
      possibleTypes = listOf("OpeningPeriod")
    )
    .selections(OpeningPeriodFragmentSelections.__root)
    .build()
  )

  /**
   * periods is [OpeningPeriod!]!, so it must be a list, possibly empty, never null, with no null
   * elements.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "periods",
      type =
          OpeningPeriod.type.notNull().list().notNull()
    )
    .selections(periods)
    .build()
  )
}
