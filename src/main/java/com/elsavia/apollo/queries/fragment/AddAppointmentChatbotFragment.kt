package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Object containing information to send to the chatbot
 */
data class AddAppointmentChatbotFragment(
  val sumup: String,
) : Fragment.Data
