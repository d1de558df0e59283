/*
 * Describes the appointment-availability query for a sale as compiled selections. The root field
 * takes two arguments, from and saleId, each bound to an operation variable of the same name, and
 * its non-null object result is read through the shared DeliveryLvbAppointmentAvailabilities
 * fragment selections. The nested list is declared first because __root reads it while the object
 * initializes.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.DeliveryLvbAppointmentAvailabilitiesFragmentSelections
import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentAvailabilities
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object DeliveryLvbAppointmentAvailabilitiesQuerySelections {
    /**
     * __typename is selected so the single-type fragment can be matched. The fragment's own field
     * list lives in the fragment selections object, so changes to the returned fields belong
     * there.
     */
    private val __deliveryLvbAppointmentAvailabilities = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeliveryLvbAppointmentAvailabilities", 
            possibleTypes = listOf("DeliveryLvbAppointmentAvailabilities")
        ).selections(DeliveryLvbAppointmentAvailabilitiesFragmentSelections.__root).build()
    )

    /**
     * Each argument resolves its value from the named variable when the operation runs. A variable
     * that is renamed in the operation must also be renamed here.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "deliveryLvbAppointmentAvailabilities", 
            type = DeliveryLvbAppointmentAvailabilities.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Query.__deliveryLvbAppointmentAvailabilities_from)
                .value(CompiledVariable("from")).build(),
            CompiledArgument.Builder(Query.__deliveryLvbAppointmentAvailabilities_saleId)
                .value(CompiledVariable("saleId")).build()
        )).selections(__deliveryLvbAppointmentAvailabilities).build()
    )
}
