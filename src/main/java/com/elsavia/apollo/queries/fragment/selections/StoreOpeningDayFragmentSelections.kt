/*
 * Describes one day of a store's schedule: the weekday, whether the store is closed, whether the
 * day is exceptional, and its opening slots. Slot fields come from
 * StoreOpeningSlotFragmentSelections.__root through the private __slots list. This object's __root
 * is reused in turn by StoreOpeningScheduleFragmentSelections for each day.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DayOfWeek
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.StoreOpeningSlot

object StoreOpeningDayFragmentSelections {
  /**
   * Applied to each element of slots. __typename lets the StoreOpeningSlot fragment be matched
   * before its from and to fields are read.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreOpeningSlot",
      possibleTypes = listOf(
        "StoreOpeningSlot"
      )
    ).selections(
      selections = StoreOpeningSlotFragmentSelections.__root
    ).build()
  )

  /**
   * The three scalar fields are non-null. The type of slots is [StoreOpeningSlot!]!, so every day
   * yields a list that may be empty, and no entry in it is null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "day",
      type = DayOfWeek.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isClosed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isExceptional",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slots",
      type = StoreOpeningSlot.type.notNull().list().notNull()
    ).selections(
      selections = __slots
    ).build()
  )
}
