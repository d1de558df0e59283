/*
 * Input object carrying a customer's phone number, which may be null.
 */
package com.elsavia.apollo.queries.type

data class AppointmentCustomerInput(
  val phoneNumber: String?,
)
