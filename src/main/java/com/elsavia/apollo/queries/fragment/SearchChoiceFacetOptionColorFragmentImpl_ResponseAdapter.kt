/*
 * Converts a color facet option between JSON and its data class, reading and writing the color
 * fields and the shared option fields as one flat object. fromJson collects __typename, colorHex
 * and colorImgUrl, then rewinds so the base option adapter reads code, isSelected and label from
 * the same object; toJson writes both groups of names into one object the caller has already
 * opened.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import elsavia.network.adapters.BLGUriAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

internal object SearchChoiceFacetOptionColorFragmentImpl_ResponseAdapter {
  object SearchChoiceFacetOptionColorFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionColorFragment> {
    /**
     * Order matters, because selectName returns an index into this list and the when branches in
     * fromJson match it by position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "colorHex",
      "colorImgUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionColorFragment {
      var __typename: String? = null
      var colorHex: Any? = null
      var colorImgUrl: BLGUri? = null
      // Loops until selectName gives an index outside 0..2; colorHex and colorImgUrl may stay
      // null, and only __typename is required.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> colorHex = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> colorImgUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the shared option fields from the start of the same object
      reader.rewind()
      // Without the rewind this read would start past the color fields, and the base adapter's
      // missingField checks would throw.
      val searchChoiceFacetOptionFragment =
          SearchChoiceFacetOptionFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionFragment.fromJson(
      reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionColorFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        colorHex = colorHex,
        colorImgUrl = colorImgUrl,
        searchChoiceFacetOptionFragment = searchChoiceFacetOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionColorFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("colorHex")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.colorHex)
      writer.name("colorImgUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters,
          value.colorImgUrl)
      // There is no beginObject or endObject here, so the base fields land in the same object as
      // the color fields.
      SearchChoiceFacetOptionFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionFragment.toJson(
    writer, customScalarAdapters, value.searchChoiceFacetOptionFragment)
    }
  }
}
