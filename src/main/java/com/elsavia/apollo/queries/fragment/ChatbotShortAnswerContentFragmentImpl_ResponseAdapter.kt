/*
 * Reads and writes the short-answer fragment as JSON. The reader must already be inside the
 * object. fromJson collects contentType, allowRating and answers by their position in
 * RESPONSE_NAMES, fails through missingField if any is absent, then builds the data class. toJson
 * emits the three name-value pairs without opening or closing the object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

object ChatbotShortAnswerContentFragmentImpl_ResponseAdapter {
  object ChatbotShortAnswerContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotShortAnswerContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf("contentType", "allowRating", "answers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotShortAnswerContentFragment {
      var _contentType: ChatbotContentType? = null
      var _allowRating: Boolean? = null
      var _answers: List<String>? = null
      // Each selected index picks the adapter for that field. For
      // {"answers":[],"allowRating":false,...} the picks are 2 and then 1, and any result other
      // than 0, 1 or 2 ends the scan.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentType = ChatbotContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _answers =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required, and missingField never returns, so reaching the constructor means
      // none is null; an empty answers list is accepted.
      if (_contentType == null) {
          missingField(reader, "contentType")
        }
      if (_allowRating == null) {
          missingField(reader, "allowRating")
        }
      if (_answers == null) {
          missingField(reader, "answers")
        }
      return com.elsavia.apollo.queries.fragment.ChatbotShortAnswerContentFragment(
        contentType = _contentType,
        allowRating = _allowRating,
        answers = _answers
      )
    }

    /**
     * Output order comes from these calls, not from RESPONSE_NAMES, and fromJson reads any order
     * back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.ChatbotShortAnswerContentFragment) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)
      writer.name("answers")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.answers)
    }
  }
}
