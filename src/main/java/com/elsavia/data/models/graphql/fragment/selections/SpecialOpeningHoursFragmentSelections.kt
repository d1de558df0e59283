/*
 * Describes one special opening-hours entry: a date range, a closed flag and a list of opening
 * periods. All four are required, since each field calls notNull(). Each period is an
 * OpeningPeriod, checked by __typename and filled from PeriodFragmentSelections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.OpeningPeriod

object SpecialOpeningHoursFragmentSelections {
  /**
   * Applied to every element of periods. The PeriodFragmentSelections spread applies when an
   * element's __typename is "OpeningPeriod".
   */
  private val periodsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningPeriod",
      possibleTypes = listOf(
        "OpeningPeriod",
      )
    ).selections(PeriodFragmentSelections.__root)
  .build(),
  )

  /**
   * periods is [OpeningPeriod!]!, so it must be present but may be empty. For example, an entry
   * with closed true and an empty periods list fits.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "closed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "periods",
      type = OpeningPeriod.type.notNull().list().notNull()
    ).selections(periodsSelections)
  .build(),
  )
}
