/*
 * Converts a chatbot text content object between JSON and ChatbotTextContentFragment. fromJson
 * collects contentType, allowRating and text in any order and requires all three. toJson writes
 * the same three keys in a fixed order and never opens or closes the enclosing object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

public object ChatbotTextContentFragmentImpl_ResponseAdapter {
  public object ChatbotTextContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotTextContentFragment> {
    /**
     * Each name's index here is its branch number in fromJson, so reordering or inserting a name
     * means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentType", "allowRating", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotTextContentFragment {
      var _contentType: ChatbotContentType? = null
      var _allowRating: Boolean? = null
      var _text: String? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value; any result
      // other than 0, 1 or 2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _contentType = ChatbotContentType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 ->           _allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so JSON holding only contentType and text throws here
      // instead of building a partial object.
      val contentType = _contentType ?: missingField(reader,
          "contentType")
      val allowRating = _allowRating ?: missingField(reader, "allowRating")
      val text = _text ?: missingField(reader, "text")
      return com.elsavia.apollo.queries.fragment.ChatbotTextContentFragment(
        contentType = contentType,
        allowRating = allowRating,
        text = text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotTextContentFragment,
    ) {
      // Only name/value pairs are written, so the caller must begin the JSON object before this
      // call and end it afterwards.
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
