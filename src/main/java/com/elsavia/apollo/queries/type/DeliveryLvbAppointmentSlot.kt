/*
 * Holds the schema descriptor for the DeliveryLvbAppointmentSlot object type, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DeliveryLvbAppointmentSlot() {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeliveryLvbAppointmentSlot").build()
    }
}
