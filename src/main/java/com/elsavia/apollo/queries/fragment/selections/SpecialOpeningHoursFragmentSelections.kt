/*
 * Describes the fields read for a special opening hours object as a tree of Apollo compiled
 * selections: a closed flag, a start and end date, and a list of periods. Each period's fields
 * come from OpeningPeriodFragmentSelections.__root, reached through the private __periods list, so
 * any change there also changes what is read here.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.OpeningPeriod

object SpecialOpeningHoursFragmentSelections {
  /**
   * Applied to each element of periods. __typename is read beside the fragment so the
   * OpeningPeriod type condition can be matched before the shared fields are applied.
   */
  private val __periods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningPeriod",
      possibleTypes = listOf(
        "OpeningPeriod"
      )
    ).selections(
      selections = OpeningPeriodFragmentSelections.__root
    ).build()
  )

  /**
   * The periods type is [OpeningPeriod!]!. Neither the list nor any entry may be null, though the
   * list may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "closed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "periods",
      type = OpeningPeriod.type.notNull().list().notNull()
    ).selections(
      selections = __periods
    ).build()
  )
}
