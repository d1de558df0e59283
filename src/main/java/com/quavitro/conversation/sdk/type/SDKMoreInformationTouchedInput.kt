package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** "More information" touched by the user */
data class SDKMoreInformationTouchedInput(
  /** ID of the event. */
  val eventId: String,
  /** Time of the event. */
  val eventTime: String
) : InputType {
  /**
   * Both fields are required and always written; keys must match the schema's input field names
   * exactly.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("eventId", eventId)
    writer.writeString("eventTime", eventTime)
  }
}
