/*
 * Converts a chatbot message between JSON and its fragment model, in both directions, using the
 * Apollo adapter contract. The outer adapter reads four keys and passes the nested content object
 * to the Content adapter wrapped by obj(true), which buffers that object so it can be read more
 * than once. Content first scans for __typename. For the single concrete type that name matches,
 * it rewinds and hands the whole object to that type's fragment adapter. Writing follows the same
 * path in reverse, with the matched fragment's fields written into the same JSON object after
 * __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.apollo.queries.type.ChatbotRole
import com.elsavia.apollo.queries.type.adapter.ChatbotRole_ResponseAdapter

object ChatbotMessageFragmentImpl_ResponseAdapter {
  object ChatbotMessageFragment : Adapter<com.elsavia.apollo.queries.fragment.ChatbotMessageFragment> {
    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * below map those positions to fields. Reordering the list without reordering the branches
     * would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("content", "createdAt", "messageId", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotMessageFragment {
      // Every field starts as null, so a key missing from the JSON can be detected after the loop.
      var content: com.elsavia.apollo.queries.fragment.ChatbotMessageFragment.Content? = null
      var createdAt: BLGOffsetDateTime? = null
      var messageId: String? = null
      var role: ChatbotRole? = null
      // Keys may arrive in any order. The loop runs until selectName stops returning one of the
      // four indices, for example at the end of the object. A repeated key overwrites the earlier
      // value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) handles the nested object's braces and buffers it, which is what lets the
          // Content adapter call reader.rewind() after reading __typename.
          0 -> content = Content.obj(true).fromJson(reader,
              customScalarAdapters)
          // createdAt is optional: a JSON null or a missing key both leave it null, and it has no
          // missingField check below.
          1 -> createdAt = BLGOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> messageId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> role = ChatbotRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns, so each of these checks rejects a response that lacks a
      // required key. It also lets the compiler treat the value as non-null in the constructor
      // call below.
      if (content == null) {
        missingField(reader, "content")
      }
      if (messageId == null) {
        missingField(reader, "messageId")
      }
      if (role == null) {
        missingField(reader, "role")
      }
      return com.elsavia.apollo.queries.fragment.ChatbotMessageFragment(
          content = content,
          createdAt = createdAt,
          messageId = messageId,
          role = role
      )
    }

    /**
     * Writes only the fields and does not open or close the surrounding object itself. Keys go out
     * in a fixed order, and createdAt is written as an explicit null when absent rather than
     * omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotMessageFragment,
    ) {
      writer.name("content")
      // The obj wrapper puts the content's fields inside their own braced object, matching the
      // nested shape that fromJson reads.
      Content.obj(true).toJson(writer, customScalarAdapters, value.content)
      writer.name("createdAt")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("messageId")
      StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
      writer.name("role")
      ChatbotRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    }
  }

  object Content : Adapter<com.elsavia.apollo.queries.fragment.ChatbotMessageFragment.Content> {
    /**
     * Only __typename is read directly here. Every other key of the content object is left for the
     * fragment adapters to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotMessageFragment.Content {
      var __typename: String? = null
      // This first pass only looks for __typename and stops once selectName no longer returns 0,
      // for example at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when no __typename was present, because without it no
      // fragment can be chosen.
      check(__typename != null) {
           "__typename was not found" }
      // There is one slot per content type, ten in all, and at most one of them is filled. Each
      // possibleTypes test below names a different single type and matches only when __typename
      // equals that name. Example: __typename "ChatbotVideoContent" fills only
      // chatbotVideoContentFragment. An unrecognised name leaves all ten slots null but still
      // returns a Content carrying that __typename.
      var chatbotShortAnswerContentFragment: ChatbotShortAnswerContentFragment? = null
      var chatbotProductContentFragment: ChatbotProductContentFragment? = null
      var chatbotOtherContentFragment: ChatbotOtherContentFragment? = null
      var chatbotTextContentFragment: ChatbotTextContentFragment? = null
      var chatbotVideoContentFragment: ChatbotVideoContentFragment? = null
      var chatbotLinkContentFragment: ChatbotLinkContentFragment? = null
      var chatbotAppointmentContentFragment: ChatbotAppointmentContentFragment? = null
      var chatbotCall3011ContentFragment: ChatbotCall3011ContentFragment? = null
      var chatbotShortLinkContentFragment: ChatbotShortLinkContentFragment? = null
      var chatbotQuaviTroContentFragment: ChatbotQuaviTroContentFragment? = null
      if (possibleTypes("ChatbotOtherContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scan above has already moved past __typename, so rewind returns the buffered reader
        // to the start of the content object. Without it, the fragment adapter would miss any keys
        // that came before that point.
        reader.rewind()
        chatbotOtherContentFragment =
            ChatbotOtherContentFragmentImpl_ResponseAdapter.ChatbotOtherContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotProductContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotProductContentFragment =
            ChatbotProductContentFragmentImpl_ResponseAdapter.ChatbotProductContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotShortAnswerContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotShortAnswerContentFragment =
            ChatbotShortAnswerContentFragmentImpl_ResponseAdapter.ChatbotShortAnswerContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotTextContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotTextContentFragment =
            ChatbotTextContentFragmentImpl_ResponseAdapter.ChatbotTextContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotVideoContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotVideoContentFragment =
            ChatbotVideoContentFragmentImpl_ResponseAdapter.ChatbotVideoContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotLinkContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotLinkContentFragment =
            ChatbotLinkContentFragmentImpl_ResponseAdapter.ChatbotLinkContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotAppointmentContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotAppointmentContentFragment =
            ChatbotAppointmentContentFragmentImpl_ResponseAdapter.ChatbotAppointmentContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotCall3011Content").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotCall3011ContentFragment =
            ChatbotCall3011ContentFragmentImpl_ResponseAdapter.ChatbotCall3011ContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotShortLinkContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotShortLinkContentFragment =
            ChatbotShortLinkContentFragmentImpl_ResponseAdapter.ChatbotShortLinkContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ChatbotQuaviTroContent").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        chatbotQuaviTroContentFragment =
            ChatbotQuaviTroContentFragmentImpl_ResponseAdapter.ChatbotQuaviTroContentFragment.fromJson(reader,
            customScalarAdapters)
      }
      // The tests above run in a different order from these arguments. Because at most one test
      // matches, that order has no effect on the result.
      return com.elsavia.apollo.queries.fragment.ChatbotMessageFragment.Content(
          __typename = __typename,
          chatbotOtherContentFragment = chatbotOtherContentFragment,
          chatbotProductContentFragment = chatbotProductContentFragment,
          chatbotShortAnswerContentFragment = chatbotShortAnswerContentFragment,
          chatbotTextContentFragment = chatbotTextContentFragment,
          chatbotVideoContentFragment = chatbotVideoContentFragment,
          chatbotLinkContentFragment = chatbotLinkContentFragment,
          chatbotAppointmentContentFragment = chatbotAppointmentContentFragment,
          chatbotCall3011ContentFragment = chatbotCall3011ContentFragment,
          chatbotShortLinkContentFragment = chatbotShortLinkContentFragment,
          chatbotQuaviTroContentFragment = chatbotQuaviTroContentFragment
      )
    }

    /**
     * Writes __typename and then the fields of any non-null fragment into the same JSON object,
     * flattening them back into the shape that fromJson reads. No braces are written here, because
     * the obj wrapper adds them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotMessageFragment.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null slots are skipped, so a Content whose __typename matched no type writes only
      // __typename.
      if (value.chatbotOtherContentFragment != null) {
        ChatbotOtherContentFragmentImpl_ResponseAdapter.ChatbotOtherContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotOtherContentFragment)
      }
      if (value.chatbotProductContentFragment != null) {
        ChatbotProductContentFragmentImpl_ResponseAdapter.ChatbotProductContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotProductContentFragment)
      }
      if (value.chatbotShortAnswerContentFragment != null) {
        ChatbotShortAnswerContentFragmentImpl_ResponseAdapter.ChatbotShortAnswerContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotShortAnswerContentFragment)
      }
      if (value.chatbotTextContentFragment != null) {
        ChatbotTextContentFragmentImpl_ResponseAdapter.ChatbotTextContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotTextContentFragment)
      }
      if (value.chatbotVideoContentFragment != null) {
        ChatbotVideoContentFragmentImpl_ResponseAdapter.ChatbotVideoContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotVideoContentFragment)
      }
      if (value.chatbotLinkContentFragment != null) {
        ChatbotLinkContentFragmentImpl_ResponseAdapter.ChatbotLinkContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotLinkContentFragment)
      }
      if (value.chatbotAppointmentContentFragment != null) {
        ChatbotAppointmentContentFragmentImpl_ResponseAdapter.ChatbotAppointmentContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotAppointmentContentFragment)
      }
      if (value.chatbotCall3011ContentFragment != null) {
        ChatbotCall3011ContentFragmentImpl_ResponseAdapter.ChatbotCall3011ContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotCall3011ContentFragment)
      }
      if (value.chatbotShortLinkContentFragment != null) {
        ChatbotShortLinkContentFragmentImpl_ResponseAdapter.ChatbotShortLinkContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotShortLinkContentFragment)
      }
      if (value.chatbotQuaviTroContentFragment != null) {
        ChatbotQuaviTroContentFragmentImpl_ResponseAdapter.ChatbotQuaviTroContentFragment.toJson(writer,
            customScalarAdapters, value.chatbotQuaviTroContentFragment)
      }
    }
  }
}
