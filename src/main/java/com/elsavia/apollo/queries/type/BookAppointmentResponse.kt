/*
 * Exposes BookAppointmentResponse as a schema object type through its companion's type field.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class BookAppointmentResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookAppointmentResponse").build()
  }
}
