/*
 * Converts the findRecommendations query response between JSON and FindRecommendationsQuery.Data.
 * Data reads the findRecommendations array and wraps each element with obj(true), so the element
 * is held in a buffer and can be read twice. FindRecommendation first checks the element for
 * __typename, then rewinds and lets the recommendations fragment adapter build the fragment from
 * the same element. Writing reverses this: __typename goes out first, then the fragment adapter
 * writes its fields into the same object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FindRecommendationsQuery
import com.elsavia.catalog.models.graphql.fragment.RecommendationsFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object FindRecommendationsQuery_ResponseAdapter {
  public object Data : Adapter<FindRecommendationsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("findRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindRecommendationsQuery.Data {
      var _findRecommendations: List<FindRecommendationsQuery.FindRecommendation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() consumes the whole JSON array, so an empty array gives an empty list, and each
          // element is buffered by obj(true) before FindRecommendation reads it.
          0 -> _findRecommendations = FindRecommendation.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the findRecommendations key leaves the variable null, and the !! then
      // throws, because Data needs a non-null list.
      return FindRecommendationsQuery.Data(
        findRecommendations = _findRecommendations!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindRecommendationsQuery.Data) {
      writer.name("findRecommendations")
      // Each element is written through obj(true), which opens and closes the JSON object around
      // FindRecommendation.toJson.
      FindRecommendation.obj(true).list().toJson(writer, customScalarAdapters, value.findRecommendations)
    }
  }

  public object FindRecommendation : Adapter<FindRecommendationsQuery.FindRecommendation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindRecommendationsQuery.FindRecommendation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is in RESPONSE_NAMES, so the loop ends as soon as selectName returns
          // anything other than 0.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any element without __typename stops parsing here with IllegalStateException, before the
      // fragment adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // This relies on the object being buffered by the obj(true) wrapper in Data, and the
      // rewind replays it from its first field.
      reader.rewind()
      // The fragment adapter reads the rewound element from its start, so the fields it reads may
      // include __typename again.
      val recommendationsFragment = RecommendationsFragmentImpl_ResponseAdapter.RecommendationsFragment.fromJson(reader, customScalarAdapters)

      return FindRecommendationsQuery.FindRecommendation(
        __typename = __typename,
        recommendationsFragment = recommendationsFragment
      )
    }

    /**
     * __typename is written before the fragment adapter's fields, in the same order in which
     * fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindRecommendationsQuery.FindRecommendation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      RecommendationsFragmentImpl_ResponseAdapter.RecommendationsFragment.toJson(writer, customScalarAdapters, value.recommendationsFragment)
    }
  }
}
