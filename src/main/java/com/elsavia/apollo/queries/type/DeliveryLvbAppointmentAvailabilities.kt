/*
 * Holds the schema descriptor for the DeliveryLvbAppointmentAvailabilities object type, built with
 * no declared interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DeliveryLvbAppointmentAvailabilities() {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeliveryLvbAppointmentAvailabilities").build()
    }
}
