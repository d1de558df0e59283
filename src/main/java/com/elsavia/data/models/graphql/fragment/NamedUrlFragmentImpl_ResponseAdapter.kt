/*
 * Converts a JSON object holding the string fields "title" and "url" to and from a
 * NamedUrlFragment through Apollo's Adapter interface. fromJson accepts the two keys in any order
 * and fails if either is absent, while toJson always writes title and then url.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NamedUrlFragmentImpl_ResponseAdapter {
  object NamedUrlFragment: Adapter<com.elsavia.data.models.graphql.fragment.NamedUrlFragment> {
    /**
     * The position of each name is the index that selectName returns, so this list must match the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.NamedUrlFragment {
      var _title: String? = null
      var _url: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns, so both values are known to be non-null by the constructor
      // call below.
      if (_title == null) {
        missingField(reader, "title")
      }
      if (_url == null) {
        missingField(reader, "url")
      }
      return com.elsavia.data.models.graphql.fragment.NamedUrlFragment(
        title = _title,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.NamedUrlFragment
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
