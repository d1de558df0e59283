/*
 * Describes the appointment-availabilities query as three nested levels of compiled selections.
 * The root list of days is filled from the filter variable, each day carries a date, an
 * availability flag and a list of periods, and each period is read through the shared
 * AppointmentPeriod fragment selections. The private lists are declared innermost first because
 * each one reads the one above it during initialization.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.AppointmentPeriodSelections
import com.elsavia.apollo.queries.type.AppointmentDay
import com.elsavia.apollo.queries.type.AppointmentPeriod
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.Query

object GetAppointmentAvailabilitiesQuerySelections {
    /**
     * Selection for each element of a day's periods list: __typename, then the single-type
     * fragment whose fields apply when the type matches.
     */
    private val __periods = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "AppointmentPeriod", 
            possibleTypes = listOf("AppointmentPeriod")
        ).selections(AppointmentPeriodSelections.__root).build()
    )

    /**
     * Per-day selection. All three fields are non-null scalars or lists, and only periods has a
     * sub-selection.
     */
    private val __appointmentAvailabilities = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "date", 
            type = LocalDate.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isAvailable", 
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "periods", 
            type = AppointmentPeriod.type.notNull().list().notNull()
        ).selections(__periods).build()
    )

    /**
     * The operation variable is named filter, while the schema argument is slotFilter. The
     * argument constant fixes the schema name, and the variable string must match the operation.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "appointmentAvailabilities", 
            type = AppointmentDay.type.notNull().list().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Query.__appointmentAvailabilities_slotFilter)
                .value(CompiledVariable("filter")).build()
        )).selections(__appointmentAvailabilities).build()
    )
}
