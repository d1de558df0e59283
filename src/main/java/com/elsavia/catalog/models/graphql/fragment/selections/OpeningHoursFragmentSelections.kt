/*
 * Selects a week of opening hours as seven day fields, monday through sunday. Each day has its own
 * wrapper list that asks for __typename and spreads the shared day-hour selection through a
 * fragment on OpeningDayHour, so every day is read with the same shape. That shape, a required
 * list of periods with open and close times, lives in the day-hour and period selections. The
 * seven wrappers hold identical content, so a change to how a day is read has to be made in all of
 * them, or in the shared selection they spread.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.OpeningDayHour

object OpeningHoursFragmentSelections {
  /**
   * Wrapper for monday. The __typename field lets the OpeningDayHour fragment be matched before
   * the day's fields are read.
   */
  private val __monday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * Wrapper for tuesday, with the same content as __monday.
   */
  private val __tuesday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * Wrapper for wednesday, with the same content as __monday.
   */
  private val __wednesday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * Wrapper for thursday, with the same content as __monday.
   */
  private val __thursday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * Wrapper for friday, with the same content as __monday.
   */
  private val __friday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * Wrapper for saturday, with the same content as __monday.
   */
  private val __saturday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * Wrapper for sunday, with the same content as __monday.
   */
  private val __sunday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(OpeningDayHourFragmentSelections.root).build()
  )

  /**
   * None of the seven day fields is marked notNull, so each day can be null on its own; for
   * example, monday can be present while sunday is null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "monday",
      type = OpeningDayHour.type
    ).selections(__monday).build(),
    CompiledField.Builder(
      name = "tuesday",
      type = OpeningDayHour.type
    ).selections(__tuesday).build(),
    CompiledField.Builder(
      name = "wednesday",
      type = OpeningDayHour.type
    ).selections(__wednesday).build(),
    CompiledField.Builder(
      name = "thursday",
      type = OpeningDayHour.type
    ).selections(__thursday).build(),
    CompiledField.Builder(
      name = "friday",
      type = OpeningDayHour.type
    ).selections(__friday).build(),
    CompiledField.Builder(
      name = "saturday",
      type = OpeningDayHour.type
    ).selections(__saturday).build(),
    CompiledField.Builder(
      name = "sunday",
      type = OpeningDayHour.type
    ).selections(__sunday).build()
  )
}
