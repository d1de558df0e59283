/*
 * Selects a store's schedule as a required list of days. Each day is read with the StoreOpeningDay
 * fields, which nest the slot fields, so data goes from schedule to day to slot.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.StoreOpeningDay

object StoreOpeningScheduleFragmentSelections {
  /**
   * __typename is selected with the fragment so that each day object can be checked against the
   * StoreOpeningDay type condition.
   */
  private val __days: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreOpeningDay",
      possibleTypes = listOf(
        "StoreOpeningDay"
      )
    ).selections(
      selections = StoreOpeningDayFragmentSelections.__root
    ).build()
  )

  /**
   * The type of days is [StoreOpeningDay!]!, a non-null list whose entries are also non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "days",
      type = StoreOpeningDay.type.notNull().list().notNull()
    ).selections(
      selections = __days
    ).build()
  )
}
