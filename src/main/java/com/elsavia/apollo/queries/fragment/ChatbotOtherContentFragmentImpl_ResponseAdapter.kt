/*
 * Reads and writes the single contentType key of a content object, converting it through the
 * ChatbotContentType adapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

object ChatbotOtherContentFragmentImpl_ResponseAdapter {
  object ChatbotOtherContentFragment : Adapter<com.elsavia.apollo.queries.fragment.ChatbotOtherContentFragment> {
    /**
     * A key's position in this list is the index selectName returns, which the 0 branch below
     * matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotOtherContentFragment {
      var contentType: ChatbotContentType? = null
      // Reads until selectName stops returning 0, for example at the end of the object. When
      // called after a rewind in the content adapter, it sees the object from its start.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = ChatbotContentType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so a response without contentType is rejected and the value is
      // non-null afterwards.
      if (contentType == null) {
        missingField(reader, "contentType")
      }
      return com.elsavia.apollo.queries.fragment.ChatbotOtherContentFragment(
          contentType = contentType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotOtherContentFragment,
    ) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
  }
}
