/*
 * Decodes and encodes a ChatbotQuaviTroContentFragment, whose quaviTroAdditionalData field is a
 * nested object that also carries the additional-data fragment. The outer adapter reads
 * contentType through the enum adapter and passes the nested object to QuaviTroAdditionalData,
 * wrapped by obj(true). That inner adapter reads the same buffered object twice: first for
 * __typename, then, after rewind(), for the fragment fields. On writing, __typename and the
 * fragment fields go into one flat object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

object ChatbotQuaviTroContentFragmentImpl_ResponseAdapter {
  object ChatbotQuaviTroContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment> {
    /**
     * Index 0 maps to contentType and 1 to quaviTroAdditionalData in the when below, and both
     * fields are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentType", "quaviTroAdditionalData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment {
      var contentType: ChatbotContentType? = null
      var quaviTroAdditionalData:
          com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment.QuaviTroAdditionalData? =
          null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = ChatbotContentType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // The true argument buffers the object in memory, which the rewind inside
          // QuaviTroAdditionalData needs.
          1 -> quaviTroAdditionalData =
              QuaviTroAdditionalData.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing contentType or quaviTroAdditionalData throws through missingField instead of
      // building a partial result.
      return com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment(
        contentType = contentType ?: missingField(reader, "contentType"),
        quaviTroAdditionalData = quaviTroAdditionalData ?: missingField(reader,
            "quaviTroAdditionalData")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment
    ) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("quaviTroAdditionalData")
      // obj(true) opens and closes the nested object around the inner toJson, which writes only
      // name and value pairs.
      QuaviTroAdditionalData.obj(true).toJson(writer, customScalarAdapters,
          value.quaviTroAdditionalData)
    }
  }

  /**
   * Writes no key of its own: the outer adapter writes the quaviTroAdditionalData name, and
   * obj(true) supplies the object braces around these fields.
   */
  object QuaviTroAdditionalData :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment.QuaviTroAdditionalData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment.QuaviTroAdditionalData {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken in this first pass. The aiSummary, quaviTroGroupId and userId
          // keys are read in the second pass after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads from the start of the object again. A missing aiSummary or
      // quaviTroGroupId therefore throws here, before __typename is checked below.
      val chatbotQuaviTroAdditionalData =
          ChatbotQuaviTroAdditionalDataImpl_ResponseAdapter.ChatbotQuaviTroAdditionalData.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment.QuaviTroAdditionalData(
        __typename = __typename ?: missingField(reader, "__typename"),
        chatbotQuaviTroAdditionalData = chatbotQuaviTroAdditionalData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment.QuaviTroAdditionalData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No separate key is written for the fragment. Its three fields follow __typename in the
      // same object, matching how fromJson rereads one object for both.
      ChatbotQuaviTroAdditionalDataImpl_ResponseAdapter.ChatbotQuaviTroAdditionalData.toJson(writer,
          customScalarAdapters, value.chatbotQuaviTroAdditionalData)
    }
  }
}
