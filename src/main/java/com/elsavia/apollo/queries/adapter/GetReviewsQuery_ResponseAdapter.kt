/*
 * Converts the reviews query's JSON response into GetReviewsQuery.Data and back. Data reads the
 * getReviews array and hands each element to GetReview. GetReview takes __typename, then rewinds
 * so that the AnyReviewFragment adapter can read the same element again. Each element is wrapped
 * with obj(true), which buffers the object, and that buffering is what lets the rewind in
 * GetReview work on a streaming reader.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetReviewsQuery
import com.elsavia.apollo.queries.fragment.AnyReviewFragmentImpl_ResponseAdapter

object GetReviewsQuery_ResponseAdapter {
  object Data : Adapter<GetReviewsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getReviews"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewsQuery.Data {
      var _getReviews: List<GetReviewsQuery.GetReview>? = null
      while (true) {
        // selectName yields 0 when the next key is getReviews, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, and there is no nullable() at either level, so neither the
          // array nor its elements are expected to be null, unlike the suggestions query.
          0 -> _getReviews = GetReview.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so a response without getReviews fails here instead of
      // producing Data.
      if (_getReviews == null) {
        missingField(reader, "getReviews")
      }
      return GetReviewsQuery.Data(
        getReviews = _getReviews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewsQuery.Data) {
      writer.name("getReviews")
      // Uses the same obj(true).list() chain as fromJson, so Data written here reads back through
      // this adapter.
      GetReview.obj(true).list().toJson(writer, customScalarAdapters, value.getReviews)
    }
  }

  object GetReview : Adapter<GetReviewsQuery.GetReview> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewsQuery.GetReview {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts again at the element's first key, with __typename included,
      // and its result is kept as a separate property beside the typename.
      val _anyReviewFragment = AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment read, so an element without __typename still
      // passes through the fragment adapter before it fails.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return GetReviewsQuery.GetReview(
        __typename = _typename, anyReviewFragment = _anyReviewFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewsQuery.GetReview) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the object that the obj wrapper opens
      // around this call.
      AnyReviewFragmentImpl_ResponseAdapter.AnyReviewFragment.toJson(writer, customScalarAdapters, value.anyReviewFragment)
    }
  }
}
