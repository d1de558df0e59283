/*
 * Lists the five scalar and enum fields read for a chatbot appointment's additional data;
 * ChatbotAppointmentContentFragmentSelections reaches it after matching __typename.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AppointmentMode
import com.elsavia.apollo.queries.type.ChatbotAppointmentType
import com.elsavia.apollo.queries.type.GraphQLString

public object ChatbotAppointmentAdditionalDataSelections {
  /**
   * appointmentType, mode and productId carry notNull(), while phoneNumber and externalFolderId
   * use the plain nullable String type, so a response may leave them null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appointmentType",
      type = ChatbotAppointmentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mode",
      type = AppointmentMode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "externalFolderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
