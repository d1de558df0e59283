/*
 * Reads and writes ImageFragment JSON. fromJson keeps the value found under "url" as a nullable
 * string and returns a new ImageFragment, and toJson writes that single name and value pair.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object ImageFragmentImpl_ResponseAdapter {
  object ImageFragment : Adapter<com.elsavia.data.models.graphql.fragment.ImageFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ImageFragment {
      // Stays null when the object has no "url" key, so ImageFragment.url is null in that case.
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.ImageFragment(
        url = _url
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ImageFragment
    ) {
      // The key is written even when url is null, which gives a JSON null value.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
