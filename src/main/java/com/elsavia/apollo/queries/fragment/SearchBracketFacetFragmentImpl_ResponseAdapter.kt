/*
 * Converts the bracket facet fragment between JSON and its Kotlin model. Each adapter reads its
 * own fields, rewinds the reader and lets a spread fragment's adapter read the same object again.
 * The outer adapter hands the object to the search facet adapter. Range and SelectedRange hand
 * theirs to the bracket range adapter for min and max. Writing mirrors this: own fields first,
 * then the spread adapter's fields into the same open object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SearchBracketFacetFragmentImpl_ResponseAdapter {
  object SearchBracketFacetFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment> {
    /**
     * The position of each name is the number selectName returns, so the when branches in fromJson
     * depend on this order; adding or moving a name means renumbering them.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "range", "selectedRange",
        "unit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment {
      var __typename: String? = null
      var range: com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.Range? = null
      var selectedRange: com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.SelectedRange? = null
      var unit: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Range.fromJson can rewind it; the field is
          // required and is checked after the loop.
          1 -> range = Range.obj(true).fromJson(reader,
              customScalarAdapters)
          // nullable() turns a JSON null into a null selectedRange, and an absent key also leaves
          // it null; unlike range it is never reported as missing.
          2 -> selectedRange = SelectedRange.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment's fields
      reader.rewind()
      // After the rewind the spread adapter reads the object from its first field again, and its
      // whole model is stored in searchFacetFragment.
      val searchFacetFragment = SearchFacetFragmentImpl_ResponseAdapter.SearchFacetFragment.fromJson(reader, customScalarAdapters)
      // Only __typename and range are required; if either is absent, missingField raises an error
      // naming it, so no half-filled model is returned.
      return com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        range = range ?: missingField(reader, "range"),
        selectedRange = selectedRange,
        unit = unit,
        searchFacetFragment = searchFacetFragment
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so an object must already be
     * open on the writer.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("range")
      Range.obj(true).toJson(writer, customScalarAdapters,
          value.range)
      writer.name("selectedRange")
      SelectedRange.obj(true).nullable().toJson(writer, customScalarAdapters, value.selectedRange)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
      // The spread fragment's fields go into the same open object after unit, giving one flat
      // object that fromJson reads back in two passes.
      SearchFacetFragmentImpl_ResponseAdapter.SearchFacetFragment.toJson(writer, customScalarAdapters, value.searchFacetFragment)
    }
  }

  /**
   * Two passes over a range object: __typename, then min and max after the rewind. {"__typename":
   * "T", "min": 1.5, "max": 9.0} gives a Range with __typename "T" and a range fragment of 1.5 to
   * 9.0.
   */
  object Range : Adapter<com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.Range> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.Range {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment's fields
      reader.rewind()
      val searchBracketFacetRangeFragment =
          SearchBracketFacetRangeFragmentImpl_ResponseAdapter.SearchBracketFacetRangeFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.Range(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchBracketFacetRangeFragment = searchBracketFacetRangeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.Range,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchBracketFacetRangeFragmentImpl_ResponseAdapter.SearchBracketFacetRangeFragment.toJson(writer, customScalarAdapters, value.searchBracketFacetRangeFragment)
    }
  }

  /**
   * Reads and writes exactly as Range does but builds a SelectedRange; the outer adapter reaches
   * it through nullable(), so it never sees a JSON null.
   */
  object SelectedRange : Adapter<com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.SelectedRange> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.SelectedRange {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment's fields
      reader.rewind()
      val searchBracketFacetRangeFragment =
          SearchBracketFacetRangeFragmentImpl_ResponseAdapter.SearchBracketFacetRangeFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.SelectedRange(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchBracketFacetRangeFragment = searchBracketFacetRangeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchBracketFacetFragment.SelectedRange,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchBracketFacetRangeFragmentImpl_ResponseAdapter.SearchBracketFacetRangeFragment.toJson(writer, customScalarAdapters, value.searchBracketFacetRangeFragment)
    }
  }
}
