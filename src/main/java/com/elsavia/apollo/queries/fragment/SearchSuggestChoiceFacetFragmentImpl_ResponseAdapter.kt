/*
 * Converts a choice facet's JSON object to and from SearchSuggestChoiceFacetFragment data. It
 * reads and writes only the object's fields, not its braces, so a caller supplies the surrounding
 * object; the Choice adapter does this by rewinding a buffered object and writing the facet fields
 * beside __typename. Both code and options are required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter {

  object SearchSuggestChoiceFacetFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestChoiceFacetFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "options"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestChoiceFacetFragment {
      var code: String? = null
      var options: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // Option strings must be non-null; the list itself is checked for presence below.
          1 -> options = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing code is reported first, so when both fields are absent the error names code.
      if (code == null) {
        missingField(reader, "code")
      }
      if (options == null) {
        missingField(reader, "options")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestChoiceFacetFragment(
        code = code,
        options = options
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestChoiceFacetFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("options")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
