/*
 * Converts a JSON object to and from ChatbotVideoFragment, reading only link and requiring it. The
 * Video adapter calls it directly on an object that is already open, so it never opens or closes
 * one itself.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ChatbotVideoFragmentImpl_ResponseAdapter {
  object ChatbotVideoFragment : Adapter<com.elsavia.apollo.queries.fragment.ChatbotVideoFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "link"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ChatbotVideoFragment {
      var link: String? = null
      while (true) {
        // Index 0 is link; the loop ends once selectName returns no listed index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> link = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing link makes missingField throw, which fails the read of the enclosing video.
      return com.elsavia.apollo.queries.fragment.ChatbotVideoFragment(
              link = link ?: missingField(reader, "link")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotVideoFragment
    ) {
      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }
}
