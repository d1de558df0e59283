/*
 * Converts between JSON objects and SiteImageFragment values through Apollo's adapter interface:
 * fromJson collects named fields into locals and builds the value, and toJson writes the same two
 * fields back in a fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object SiteImageFragmentImpl_ResponseAdapter {
  public object SiteImageFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteImageFragment> {
    /**
     * Each name's position here is its branch number in fromJson, so "url" is 0 and
     * "alternateText" is 1. Reordering this list without changing the branches would put values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "alternateText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteImageFragment {
      var _url: String? = null
      var _alternateText: String? = null
      // Fields may arrive in any order. Any selectName result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _alternateText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.SiteImageFragment(
        url = _url ?: missingField(reader, "url"),
        alternateText = _alternateText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteImageFragment
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("alternateText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternateText)
    }
  }
}
