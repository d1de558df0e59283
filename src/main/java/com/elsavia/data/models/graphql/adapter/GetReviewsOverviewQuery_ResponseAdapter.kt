/*
 * Converts the JSON of the reviews overview query into typed objects and back. Data requires the
 * single getReviewsOverview object. GetReviewsOverview reads that object's __typename, rewinds it
 * and gives it to the shared reviews overview fragment adapter to read again. The rewind depends
 * on Data wrapping the element with obj(true), which buffers it.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetReviewsOverviewQuery
import com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragmentImpl_ResponseAdapter

/**
 * Adapter that knows how to deserialize the GetReviewsOverviewQuery.
 */
public object GetReviewsOverviewQuery_ResponseAdapter {
  /**
   * Adapter that knows how to deserialize the Data.
   */
  public object Data : Adapter<GetReviewsOverviewQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getReviewsOverview",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewsOverviewQuery.Data {
      var getReviewsOverview: GetReviewsOverviewQuery.GetReviewsOverview? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, and the check below rejects an absent key, so
          // this field must hold an object.
          0 -> getReviewsOverview = GetReviewsOverview.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when the key never appeared, so the returned Data always holds a
      // non-null overview.
      if (getReviewsOverview == null) {
        missingField(reader, "getReviewsOverview")
      }

      return GetReviewsOverviewQuery.Data(
        getReviewsOverview = getReviewsOverview
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewsOverviewQuery.Data) {
      writer.name("getReviewsOverview")
      GetReviewsOverview.obj(true).toJson(writer, customScalarAdapters, value.getReviewsOverview)
    }
  }

  /**
   * Adapter that knows how to deserialize the GetReviewsOverview.
   */
  public object GetReviewsOverview : Adapter<GetReviewsOverviewQuery.GetReviewsOverview> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads __typename, rewinds, lets ReviewsOverviewFragment read the whole object, then requires
     * __typename, so a fragment read error is raised before a missing typename is reported.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewsOverviewQuery.GetReviewsOverview {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val reviewsOverviewFragment = ReviewsOverviewFragmentImpl_ResponseAdapter.ReviewsOverviewFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return GetReviewsOverviewQuery.GetReviewsOverview(
        __typename = __typename,
        reviewsOverviewFragment = reviewsOverviewFragment
      )
    }

    /**
     * Writes into the object opened by obj in Data.toJson: __typename first, then the fragment's
     * fields beside it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewsOverviewQuery.GetReviewsOverview) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ReviewsOverviewFragmentImpl_ResponseAdapter.ReviewsOverviewFragment.toJson(writer, customScalarAdapters, value.reviewsOverviewFragment)
    }
  }
}
