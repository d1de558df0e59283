/*
 * Input for adding an appointment chatbot thread: three required strings, while externalFolderId
 * defaults to Optional.Absent and can be omitted.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class AddAppointmentChatbotThreadInput(
  val externalFolderId: Optional<String> = Optional.Absent,
  val phoneNumber: String,
  val productName: String,
  val appointmentDescription: String
)
