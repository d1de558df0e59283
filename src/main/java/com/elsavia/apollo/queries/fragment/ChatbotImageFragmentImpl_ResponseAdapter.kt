/*
 * Turns the link field of a JSON object into a ChatbotImageFragment and writes it back out.
 * Neither method calls beginObject or endObject, so both work inside an object the caller has
 * already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ChatbotImageFragmentImpl_ResponseAdapter {
  object ChatbotImageFragment : Adapter<com.elsavia.apollo.queries.fragment.ChatbotImageFragment> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotImageFragment {
      var link: String? = null

      // Each pass asks selectName for the next field's index in RESPONSE_NAMES. A repeated link
      // key overwrites the earlier value, and any result other than 0 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> link = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If link is still null here, missingField throws, so no fragment is built from a partial
      // response.
      return com.elsavia.apollo.queries.fragment.ChatbotImageFragment(
        link = link ?: missingField(reader, "link")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotImageFragment
    ) {
      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }
}
