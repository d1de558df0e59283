package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** Chat button touched by the user */
data class SDKChatButtonTouchedInput(
  /** ID of the event. */
  val eventId: String,
  /** Time of the event. */
  val eventTime: String,
  /** Number of unread messages */
  val unreadCount: Int
) : InputType {
  /**
   * All three fields are written on every call; keys must match the GraphQL input field names, and
   * eventTime goes out as a plain string.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("eventId", eventId)
    writer.writeString("eventTime", eventTime)
    writer.writeInt("unreadCount", unreadCount)
  }
}
