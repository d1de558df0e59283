package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.AppointmentMode
import com.elsavia.apollo.queries.type.ChatbotAppointmentType

/**
 * Chat Bot appointment additional data.
 */
data class ChatbotAppointmentAdditionalData(
  val appointmentType: ChatbotAppointmentType,
  val mode: AppointmentMode,
  /** Phone number. */
  val phoneNumber: String?,
  val externalFolderId: String?,
  val productId: String
) : Fragment.Data
