/*
 * Describes, as a tree of compiled selections, which fields the appointment availabilities query
 * requests and what GraphQL type each field carries. The public root field passes the date and
 * upcomingDaysCount variables and selects two fields. The slots field nests a further selection
 * that adds __typename and reuses the slot fragment's own selections. The private lists are
 * declared above __root because object properties initialize from top to bottom, and __root reads
 * them while it is built.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportHomeInterventionAppointmentSlotFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportHomeInterventionAppointmentAvailabilities
import com.elsavia.apollo.queries.type.SupportHomeInterventionAppointmentSlot

public object SupportHomeInterventionAppointmentAvailabilitiesQuerySelections {
  /**
   * Each slot element selects __typename plus a fragment on
   * SupportHomeInterventionAppointmentSlot. That type is also the fragment's only possible type,
   * so every slot object matches the fragment and receives its fields.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportHomeInterventionAppointmentSlot",
      possibleTypes = listOf("SupportHomeInterventionAppointmentSlot")
    ).selections(
          selections = SupportHomeInterventionAppointmentSlotFragmentSelections.__root
        ).build()
  )

  /**
   * Both fields are non-null lists of non-null items, so neither the list nor any entry in it may
   * be null. Only slots has a sub-selection, because LocalDate is a scalar.
   */
  private val __supportHomeInterventionAppointmentAvailabilities: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "availableUpcomingDays",
      type = LocalDate.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "slots",
      type = SupportHomeInterventionAppointmentSlot.type.notNull().list().notNull()
    ).selections(__slots).build()
  )

  /**
   * The arguments name the date and upcomingDaysCount variables instead of holding values, so one
   * tree serves every call whatever variables are passed.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportHomeInterventionAppointmentAvailabilities",
      type = SupportHomeInterventionAppointmentAvailabilities.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__supportHomeInterventionAppointmentAvailabilities_date)
        .value(CompiledVariable("date")).build(),
      CompiledArgument.Builder(Query.__supportHomeInterventionAppointmentAvailabilities_upcomingDaysCount)
        .value(CompiledVariable("upcomingDaysCount")).build()
    )).selections(__supportHomeInterventionAppointmentAvailabilities).build()
  )
}
