/*
 * Maps the short-link fragment to and from JSON. fromJson loops over the keys of an already-open
 * object. It sends contentType and shortLinkType through their enum adapters, allowRating through
 * BooleanAdapter and text through StringAdapter, and rejects the object if any of the four is
 * absent. toJson writes the four name-value pairs in declaration order.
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
import com.elsavia.apollo.queries.type.ChatbotShortLinkType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.ChatbotShortLinkType_ResponseAdapter

object ChatbotShortLinkContentFragmentImpl_ResponseAdapter {
  object ChatbotShortLinkContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotShortLinkContentFragment> {
    /**
     * Index 3 is text; adding a field means extending both this list and the when branches
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentType", "allowRating", "shortLinkType",
        "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotShortLinkContentFragment {
      var _contentType: ChatbotContentType? = null
      var _allowRating: Boolean? = null
      var _shortLinkType: ChatbotShortLinkType? = null
      var _text: String? = null
      // An object that lists text first and shortLinkType second yields 3 and then 2; values are
      // stored as they come and checked only after the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentType = ChatbotContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _shortLinkType = ChatbotShortLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // text is a single string, read with StringAdapter directly rather than through list().
          3 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run in field order, so when several fields are absent the error names
      // contentType first; missingField does not return.
      if (_contentType == null) {
          missingField(reader, "contentType")
        }
      if (_allowRating == null) {
          missingField(reader, "allowRating")
        }
      if (_shortLinkType == null) {
          missingField(reader, "shortLinkType")
        }
      if (_text == null) {
          missingField(reader, "text")
        }
      return com.elsavia.apollo.queries.fragment.ChatbotShortLinkContentFragment(
        contentType = _contentType,
        allowRating = _allowRating,
        shortLinkType = _shortLinkType,
        text = _text
      )
    }

    /**
     * The caller owns beginObject and endObject around these four pairs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.ChatbotShortLinkContentFragment) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)
      writer.name("shortLinkType")
      ChatbotShortLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.shortLinkType)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
