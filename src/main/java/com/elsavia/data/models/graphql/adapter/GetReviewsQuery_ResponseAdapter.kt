/*
 * Converts the reviews query's JSON data to and from Kotlin objects. Data reads the getReviews
 * array and hands each element to GetReview. GetReview takes the element's __typename, then lets
 * the review fragment adapter read the same element again. Writing runs the same path in reverse,
 * so each element becomes one object that holds __typename plus the fragment's fields.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetReviewsQuery
import com.elsavia.data.models.graphql.fragment.AnyReviewFragmentImpl_ResponseAdapter

@Suppress("all")
public object GetReviewsQuery_ResponseAdapter {
  public object GetReview : Adapter<GetReviewsQuery.GetReview> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewsQuery.GetReview {
      var __typename: String? = null
      while(true) {
        // selectName returns 0 only for __typename, and any other index ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // Rewinding is needed because the loop has already passed this element's fields. Without it,
      // the fragment adapter would start where the loop stopped instead of at the object's first
      // field.
      val anyReviewFragment =
          AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.fromJson(reader,
          customScalarAdapters)
      // A response element without __typename reaches missingField and yields no object.
      return GetReviewsQuery.GetReview(
        __typename = __typename ?: missingField(reader, "__typename"),
        anyReviewFragment = anyReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReviewsQuery.GetReview
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject appears here because the wrapping obj adapter has already opened the
      // object. The fragment's fields are written into it right after __typename, so the element
      // stays flat rather than nested.
      AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.toJson(writer, customScalarAdapters, value.anyReviewFragment)
    }
  }

  public object Data : Adapter<GetReviewsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewsQuery.Data {
      var getReviews: List<GetReviewsQuery.GetReview>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens each element's object and buffers it, which is what lets GetReview
          // rewind. list() turns an array of two elements into a list of two GetReview values, and
          // an empty array into an empty list.
          0 -> getReviews =
              GetReview.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReviewsQuery.Data(
        getReviews = getReviews ?: missingField(reader, "getReviews")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReviewsQuery.Data
    ) {
      writer.name("getReviews")
      GetReview.obj(true).list().toJson(writer,
          customScalarAdapters, value.getReviews)
    }
  }
}
