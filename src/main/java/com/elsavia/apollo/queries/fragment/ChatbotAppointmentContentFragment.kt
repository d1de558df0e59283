/*
 * Holds the fields of the appointment content fragment: its content type, whether rating is
 * allowed, and a nested object carrying the appointment data fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

public data class ChatbotAppointmentContentFragment(
  public val contentType: ChatbotContentType,
  public val allowRating: Boolean,
  public val appointmentAdditionalData: AppointmentAdditionalData
) : Fragment.Data {
  /**
   * Pairs the object's `__typename` with the nested fragment, both read from the same JSON object.
   */
  public data class AppointmentAdditionalData(
    public val __typename: String,
    public val chatbotAppointmentAdditionalData: ChatbotAppointmentAdditionalData
  )
}
