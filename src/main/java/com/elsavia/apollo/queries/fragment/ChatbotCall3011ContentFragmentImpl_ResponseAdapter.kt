/*
 * Maps `ChatbotCall3011ContentFragment` to and from JSON. `fromJson` collects `contentType` and
 * `allowRating` from the current object in any order and throws if either is absent. `toJson`
 * writes both into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

public object ChatbotCall3011ContentFragmentImpl_ResponseAdapter {
  public object ChatbotCall3011ContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotCall3011ContentFragment> {
    /**
     * Index 0 means `contentType` and index 1 means `allowRating` in the `when` below; the two
     * must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentType", "allowRating")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotCall3011ContentFragment {
      var contentType: ChatbotContentType? = null
      var allowRating: Boolean? = null
      // Any result other than 0 or 1 stops the loop, so a repeated name overwrites the earlier
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = ChatbotContentType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: `{"contentType":…}` without `allowRating` makes `missingField`
      // throw.
      return com.elsavia.apollo.queries.fragment.ChatbotCall3011ContentFragment(
        contentType = contentType ?: missingField(reader, "contentType"),
        allowRating = allowRating ?: missingField(reader, "allowRating")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotCall3011ContentFragment
    ) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)
    }
  }
}
