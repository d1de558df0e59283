/*
 * Decodes and encodes the system attachment fragment, a union of three concrete attachment shapes
 * chosen by __typename. fromJson first scans the object only for __typename. Then, for each shape
 * whose type name matches, it rewinds the reader and hands the whole object to that shape's own
 * adapter, so the reader must be able to return to the start of the current object. toJson writes
 * __typename and then the fields of each non-null shape into the same open object, leaving the
 * surrounding braces to the caller.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

// @formatter:off
internal object SystemConversationMessageAttachmentImpl_ResponseAdapter {
  object SystemConversationMessageAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment> {
    val typenameIndex: Int = 0

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment {
      var __typename: String? = null
      var waitingTimeEstimatedSystemAttachment: WaitingTimeEstimatedSystemAttachment? = null
      var waitingTimeExceededSystemAttachment: WaitingTimeExceededSystemAttachment? = null
      var unsupportedSystemMessageAttachment: UnsupportedSystemMessageAttachment? = null
      // Stops as soon as selectName returns anything other than 0, so this pass collects only
      // __typename; the remaining fields are left for the shape adapters after rewinding.
      loop@while (true) {
        when(reader.selectName(SelectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with IllegalStateException before any shape adapter runs,
      // because the type name alone decides which shapes are read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each expression is true only for its one type name. For example, with __typename
      // WaitingTimeExceededSystemAttachment only the second check passes, one rewind occurs and
      // the other two results stay null, while an unlisted type name leaves all three null.
      val __waitingTimeEstimatedSystemAttachment =
          possibleTypes("WaitingTimeEstimatedSystemAttachment")
      val __waitingTimeExceededSystemAttachment =
          possibleTypes("WaitingTimeExceededSystemAttachment")
      val __unsupportedSystemMessageAttachment = possibleTypes("UnsupportedSystemMessageAttachment")
      // Each matching fragment is read again from the start of the object
      if (__waitingTimeEstimatedSystemAttachment.evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        waitingTimeEstimatedSystemAttachment =
            WaitingTimeEstimatedSystemAttachmentImpl_ResponseAdapter.WaitingTimeEstimatedSystemAttachment.fromJson(
            reader, customScalarAdapters)
      }
      if (__waitingTimeExceededSystemAttachment.evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        waitingTimeExceededSystemAttachment =
            WaitingTimeExceededSystemAttachmentImpl_ResponseAdapter.WaitingTimeExceededSystemAttachment.fromJson(
            reader, customScalarAdapters)
      }
      if (__unsupportedSystemMessageAttachment.evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unsupportedSystemMessageAttachment =
            UnsupportedSystemMessageAttachmentImpl_ResponseAdapter.UnsupportedSystemMessageAttachment.fromJson(
            reader, customScalarAdapters)
      }
      return com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment(
        __typename = __typename!!,
        waitingTimeEstimatedSystemAttachment = waitingTimeEstimatedSystemAttachment,
        waitingTimeExceededSystemAttachment = waitingTimeExceededSystemAttachment,
        unsupportedSystemMessageAttachment = unsupportedSystemMessageAttachment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null shapes write nothing, so the output holds only __typename plus the fields of the
      // shapes that were decoded.
      value.waitingTimeEstimatedSystemAttachment?.let{
        WaitingTimeEstimatedSystemAttachmentImpl_ResponseAdapter.WaitingTimeEstimatedSystemAttachment.toJson(writer,
            customScalarAdapters, it)
      }
      value.waitingTimeExceededSystemAttachment?.let{
        WaitingTimeExceededSystemAttachmentImpl_ResponseAdapter.WaitingTimeExceededSystemAttachment.toJson(writer,
            customScalarAdapters, it)
      }
      value.unsupportedSystemMessageAttachment?.let{
        UnsupportedSystemMessageAttachmentImpl_ResponseAdapter.UnsupportedSystemMessageAttachment.toJson(writer,
            customScalarAdapters, it)
      }
    }

    private val SelectNames: List<String> = listOf(
      "__typename"
    )
  }
}
