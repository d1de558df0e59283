/*
 * Converts the system message fragment between JSON and SystemMessage, with one adapter for each
 * attachment entry and one for the message itself. The message adapter reads the id and timestamp
 * through custom scalar adapters looked up at run time, and decodes the attachments array by
 * applying the attachment adapter to each element. Each element is buffered, so the attachment
 * adapter can read __typename, rewind, and pass the same object to the attachment union adapter.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.type.DateTime
import java.util.Date
import java.util.UUID

// @formatter:off
internal object SystemMessageImpl_ResponseAdapter {
  object Attachment : Adapter<com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment {
      var __typename: String? = null
      // Only __typename is taken in this pass; the loop ends at the first selectName result other
      // than 0.
      loop@while (true) {
        when(reader.selectName(SelectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // Delegates after the rewind so the union adapter sees the object from its first field,
      // including __typename, which it reads again on its own.
      val systemConversationMessageAttachment =
          SystemConversationMessageAttachmentImpl_ResponseAdapter.SystemConversationMessageAttachment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        throw MissingFieldErrors.missingFieldError(reader, "__typename")
      }
      return com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment(__typename = __typename!!,
          systemConversationMessageAttachment = systemConversationMessageAttachment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SystemConversationMessageAttachmentImpl_ResponseAdapter.SystemConversationMessageAttachment.toJson(writer,
          customScalarAdapters, value.systemConversationMessageAttachment)
    }

    private val SelectNames: List<String> = listOf(
      "__typename"
    )
  }

  object SystemMessage : Adapter<com.quavitro.conversation.sdk.fragment.SystemMessage> {
    val selectIndex: Int = 0

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.SystemMessage {
      var systemMessageId: UUID? = null
      var createdAt: Date? = null
      var attachments: List<com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment>? = null
      loop@while (true) {
        when(reader.selectName(SelectNames)) {
          // Looks up the adapter registered for the UUID scalar in customScalarAdapters and uses
          // it to turn the JSON value into a java.util.UUID; createdAt below does the same for
          // DateTime into Date.
          0 -> systemMessageId =
              customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader,
              customScalarAdapters)
          1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each array element as a whole object, which lets the attachment
          // adapter rewind within it, and list() applies that to every element of the JSON array.
          2 -> attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required; the first one missing, checked in the order
      // systemMessageId, createdAt, attachments, is reported through MissingFieldErrors.
      if (systemMessageId == null) {
        throw MissingFieldErrors.missingFieldError(reader, "systemMessageId")
      }
      if (createdAt == null) {
        throw MissingFieldErrors.missingFieldError(reader, "createdAt")
      }
      if (attachments == null) {
        throw MissingFieldErrors.missingFieldError(reader, "attachments")
      }
      return com.quavitro.conversation.sdk.fragment.SystemMessage(systemMessageId = systemMessageId!!,
          createdAt = createdAt!!, attachments = attachments!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SystemMessage
    ) {
      // Fields are written by name into an object the caller has already opened, in SelectNames
      // order, with the same scalar adapters and buffered list adapter used for decoding.
      writer.name("systemMessageId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer,
          customScalarAdapters, value.systemMessageId)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.createdAt)
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
    }

    private val SelectNames: List<String> = listOf(
      "systemMessageId",
      "createdAt",
      "attachments"
    )
  }
}
