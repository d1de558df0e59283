/*
 * Converts the link-content fragment between JSON and its data class. Reading puts each known
 * field into a nullable local as it appears, in any order. It then builds the object and fails
 * through missingField if any of the three fields was absent. Writing emits the three name/value
 * pairs in a fixed order without opening or closing an object, so the caller must already be
 * inside one.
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

object ChatbotLinkContentFragmentImpl_ResponseAdapter {
  // The adapter object shadows the fragment class name, so the fragment is referenced fully qualified.
  object ChatbotLinkContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotLinkContentFragment> {
    /**
     * Indices here must match the branches in fromJson, so reordering this list without
     * renumbering them would send values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "contentType",
        "allowRating",
        "links"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotLinkContentFragment {
      var contentType: ChatbotContentType? = null
      var allowRating: Boolean? = null
      var links: List<String>? = null
      // A key seen twice keeps its last value, and any selectName result outside 0–2 ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType =
              ChatbotContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> links = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each field is required, so a payload with contentType and links but no allowRating fails
      // at allowRating.
      return com.elsavia.apollo.queries.fragment.ChatbotLinkContentFragment(
          contentType = contentType ?: missingField(reader, "contentType"),
          allowRating = allowRating ?: missingField(reader, "allowRating"),
          links = links ?: missingField(reader, "links")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotLinkContentFragment
    ) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)
      writer.name("links")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.links)
    }
  }
}
