/*
 * Converts the chatbot product-content fragment between JSON and its data class. fromJson reads
 * the keys of an object the caller has already opened, matches each one by index against
 * RESPONSE_NAMES, and passes the value to the enum, Boolean or string-list adapter. It then
 * requires all three fields before building the result. toJson writes the same three names in a
 * fixed order.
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

object ChatbotProductContentFragmentImpl_ResponseAdapter {
  object ChatbotProductContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotProductContentFragment> {
    /**
     * Each position here is the index selectName returns, so reordering this list without
     * renumbering the when branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentType", "allowRating", "productsIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotProductContentFragment {
      var _contentType: ChatbotContentType? = null
      var _allowRating: Boolean? = null
      var _productsIds: List<String>? = null
      // Keys may arrive in any order: allowRating, contentType, productsIds give 1, 0, 2. The loop
      // stops at the first result outside 0 to 2, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentType = ChatbotContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _productsIds =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, which lets the constructor take these locals as non-null; an
      // empty productsIds array still passes.
      if (_contentType == null) {
          missingField(reader, "contentType")
        }
      if (_allowRating == null) {
          missingField(reader, "allowRating")
        }
      if (_productsIds == null) {
          missingField(reader, "productsIds")
        }
      return com.elsavia.apollo.queries.fragment.ChatbotProductContentFragment(
        contentType = _contentType,
        allowRating = _allowRating,
        productsIds = _productsIds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.ChatbotProductContentFragment) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)
      writer.name("productsIds")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.productsIds)
    }
  }
}
