/*
 * Converts a named URL object between JSON and its data class. fromJson collects title and url in
 * any order and requires both. toJson writes title and then url into an object the caller opens.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NamedUrlFragmentImpl_ResponseAdapter {
  object NamedUrlFragment: Adapter<com.elsavia.apollo.queries.fragment.NamedUrlFragment> {
    /**
     * Index 0 maps to title and 1 to url. Any other index returned by selectName ends the reading
     * loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.NamedUrlFragment {
      var title: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either field is absent, missingField is called with its name. The title check comes
      // first.
      return com.elsavia.apollo.queries.fragment.NamedUrlFragment(
          title = title ?: missingField(reader, "title"),
          url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.NamedUrlFragment
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
