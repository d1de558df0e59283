/*
 * Converts a rating facet option between JSON and its data class. fromJson reads __typename and
 * rating, both required, then rewinds and hands the same object to the base option adapter for
 * code, isSelected and label. toJson writes the two names and then lets the base adapter append
 * its three into the same open object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object SearchChoiceFacetOptionRatingFragmentImpl_ResponseAdapter {
  object SearchChoiceFacetOptionRatingFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionRatingFragment>
      {
    /**
     * Index 0 maps to __typename and index 1 to rating in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "rating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionRatingFragment {
      var __typename: String? = null
      var rating: Int? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> rating = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the shared option fields from the start of the same object
      reader.rewind()
      // Example: an object with __typename T, rating 4, code a, isSelected false and label Four
      // gives rating 4 and a base fragment of (a, false, Four), since the rewind lets both passes
      // see every name.
      val searchChoiceFacetOptionFragment =
          SearchChoiceFacetOptionFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionFragment.fromJson(
      reader, customScalarAdapters)
      // An absent __typename or rating throws via missingField; a missing rating never becomes 0.
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionRatingFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        rating = rating ?: missingField(reader, "rating"),
        searchChoiceFacetOptionFragment = searchChoiceFacetOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionRatingFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("rating")
      IntAdapter.toJson(writer, customScalarAdapters, value.rating)
      SearchChoiceFacetOptionFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionFragment.toJson(
    writer, customScalarAdapters, value.searchChoiceFacetOptionFragment)
    }
  }
}
