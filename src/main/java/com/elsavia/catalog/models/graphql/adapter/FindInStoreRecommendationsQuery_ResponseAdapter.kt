/*
 * Converts the in-store recommendations query response, whose findRecommendations field is a JSON
 * array, to and from its Kotlin model. Data reads that array with a list adapter, and every
 * element passes through FindRecommendation wrapped by obj(true). FindRecommendation reads
 * __typename, requires it, then rewinds the buffered element and reads it again through the
 * in-store recommendations fragment adapter. Writing mirrors this: Data writes the array, and for
 * each element FindRecommendation emits __typename followed by the fragment's fields into the same
 * JSON object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindInStoreRecommendationsQuery
import com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragmentImpl_ResponseAdapter

public object FindInStoreRecommendationsQuery_ResponseAdapter {

  public object Data : Adapter<FindInStoreRecommendationsQuery.Data> {
    /**
     * selectName reports index 0 for findRecommendations, and the when below handles no other
     * index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("findRecommendations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindInStoreRecommendationsQuery.Data {
      var _findRecommendations:
          List<FindInStoreRecommendationsQuery.FindRecommendation>? = null

      // The loop exits on any result other than 0, so after it exits only a matched
      // findRecommendations field has been stored.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array, so an empty array gives an empty list rather than null;
          // obj(true) buffers each element so that its rewind stays within that element.
          0 -> _findRecommendations =
              FindRecommendation.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws a NullPointerException when the response carried no findRecommendations field,
      // so Data always holds a list, possibly an empty one.
      return FindInStoreRecommendationsQuery.Data(
        findRecommendations = _findRecommendations!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindInStoreRecommendationsQuery.Data
    ) {
      writer.name("findRecommendations")
      // Writes the array in list order; each element goes through the same buffered object wrapper
      // used for reading.
      FindRecommendation.obj(true).list().toJson(writer, customScalarAdapters,
          value.findRecommendations)
    }
  }

  public object FindRecommendation : Adapter<FindInStoreRecommendationsQuery.FindRecommendation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindInStoreRecommendationsQuery.FindRecommendation {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An element without __typename aborts parsing of the whole response with an
      // IllegalStateException here.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter sees the element from its first field, including
      // __typename and anything the name loop did not take.
      val inStoreRecommendationsFragment =
          InStoreRecommendationsFragmentImpl_ResponseAdapter.InStoreRecommendationsFragment.fromJson(reader,
          customScalarAdapters)

      return FindInStoreRecommendationsQuery.FindRecommendation(
        __typename = __typename,
        inStoreRecommendationsFragment = inStoreRecommendationsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindInStoreRecommendationsQuery.FindRecommendation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written without a field name of their own, so they are merged
      // into the element object that already holds __typename.
      InStoreRecommendationsFragmentImpl_ResponseAdapter.InStoreRecommendationsFragment.toJson(writer,
          customScalarAdapters, value.inStoreRecommendationsFragment)
    }
  }
}
