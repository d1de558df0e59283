/*
 * Converts between GraphQL response JSON and SearchFacetFragment. fromJson collects four nullable
 * locals by matching keys against RESPONSE_NAMES, then requires all of them when building the
 * object. toJson writes the same four pairs in list order with the matching String or Boolean
 * adapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchFacetFragmentImpl_ResponseAdapter {
  object SearchFacetFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchFacetFragment> {
    /**
     * Each name's position is its case number in fromJson. For example, "title" sits at 2 and is
     * read with StringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "isActive",
      "title",
      "isDisplayable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchFacetFragment {
      var code: String? = null
      var isActive: Boolean? = null
      var title: String? = null
      var isDisplayable: Boolean? = null
      while (true) {
        // Keys may arrive in any order and each match fills its own local. A repeated key keeps
        // the last value, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isDisplayable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required, so the first null is passed to missingField. The checks run in
      // the order code, isActive, title, isDisplayable.
      return com.elsavia.apollo.queries.fragment.SearchFacetFragment(code = code ?: missingField(reader, "code"),
          isActive = isActive ?: missingField(reader, "isActive"), title = title ?: missingField(reader, "title"),
          isDisplayable = isDisplayable ?: missingField(reader, "isDisplayable"))
    }

    /**
     * Emits the four pairs without beginObject or endObject, so the caller must wrap them in an
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.SearchFacetFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isDisplayable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }
}
