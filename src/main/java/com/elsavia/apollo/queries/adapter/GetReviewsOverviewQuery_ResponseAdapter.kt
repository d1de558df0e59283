/*
 * Converts the reviews overview query response between JSON and GetReviewsOverviewQuery.Data. Data
 * requires a "getReviewsOverview" object and passes it, buffered by obj(true), to
 * GetReviewsOverview. That adapter reads "__typename" and then rewinds to the object's start. The
 * reviews overview fragment adapter then reads all fields, and both results are combined. Writing
 * follows the same order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetReviewsOverviewQuery
import com.elsavia.apollo.queries.fragment.ReviewsOverviewFragmentImpl_ResponseAdapter

object GetReviewsOverviewQuery_ResponseAdapter {
  // ---------------------------------------------------------------------------------------------
  //  For each operation a Data adapter knowing how to map json to its `data` and vice versa.
  // ---------------------------------------------------------------------------------------------

  object Data : Adapter<GetReviewsOverviewQuery.Data> {
    /**
     * Only index 0 is handled; any other index from selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "getReviewsOverview"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetReviewsOverviewQuery.Data {
      var _getReviewsOverview: GetReviewsOverviewQuery.GetReviewsOverview? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable wrapper is applied, so the value must be a JSON object. obj(true) buffers
          // it for the rewind inside GetReviewsOverview.
          0 -> _getReviewsOverview = GetReviewsOverview.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without the "getReviewsOverview" key makes missingField throw.
      return GetReviewsOverviewQuery.Data(
        _getReviewsOverview ?: missingField(reader, "getReviewsOverview")
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: GetReviewsOverviewQuery.Data) {
      writer.name("getReviewsOverview")
      // The object is buffered on writing as well, and goes through GetReviewsOverview.toJson.
      GetReviewsOverview.obj(true).toJson(writer, customScalarAdapters,
          value.getReviewsOverview)
    }
  }

  object GetReviewsOverview : Adapter<GetReviewsOverviewQuery.GetReviewsOverview> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetReviewsOverviewQuery.GetReviewsOverview {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the inlined instance
      reader.rewind()
      // The rewind just before this call returns to the object's start. The fragment adapter
      // therefore reads "__typename" and the other fields, even though the loop above already
      // consumed "__typename".
      val reviewsOverviewFragment = ReviewsOverviewFragmentImpl_ResponseAdapter.ReviewsOverviewFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)

      // "__typename" is required: missingField throws when the loop never found it.
      return GetReviewsOverviewQuery.GetReviewsOverview(
        __typename = __typename ?: missingField(reader, "__typename"),
        reviewsOverviewFragment = reviewsOverviewFragment
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: GetReviewsOverviewQuery.GetReviewsOverview) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after "__typename", with no
      // name of their own.
      ReviewsOverviewFragmentImpl_ResponseAdapter.ReviewsOverviewFragment.toJson(writer,
          customScalarAdapters, value.reviewsOverviewFragment)
    }
  }
}
