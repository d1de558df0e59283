/*
 * Holds the slot id, phone number and case details for a support callback; all three are required.
 */
package com.elsavia.apollo.queries.type

data class BookSupportCallbackAppointmentInput(
  val slotId: String,
  val phoneNumber: String,
  val caseInfo: SupportCallbackAppointmentCaseInput
)
