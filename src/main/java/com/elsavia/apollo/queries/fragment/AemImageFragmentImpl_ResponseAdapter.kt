/*
 * Reads and writes AemImageFragment as JSON with a single nullable url field. The category Image
 * adapter also calls fromJson after a rewind, so it may start at an object that holds other keys
 * too.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AemImageFragmentImpl_ResponseAdapter {
  object AemImageFragment : Adapter<com.elsavia.apollo.queries.fragment.AemImageFragment> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AemImageFragment {
      var url: String? = null
      // The loop ends when selectName matches no further name, and a url that never appears stays
      // null; for example, {} gives AemImageFragment(url = null).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.AemImageFragment(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AemImageFragment
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
