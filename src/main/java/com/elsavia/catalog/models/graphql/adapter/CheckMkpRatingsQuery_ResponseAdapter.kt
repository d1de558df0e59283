/*
 * Reads and writes the response of the query that reports, for each sale id, whether the user has
 * reviewed it. Data reads the checkUserhasReviewedBySaleIds array through obj().list(), which
 * walks the array and opens each object for CheckUserhasReviewedBySaleId. That adapter collects
 * saleId and userHasReviewed in any order. toJson follows the same path, writing each field name
 * before its value.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.CheckMkpRatingsQuery

object CheckMkpRatingsQuery_ResponseAdapter {
  object Data : Adapter<CheckMkpRatingsQuery.Data> {
    val RESPONSE_NAMES = listOf("checkUserhasReviewedBySaleIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckMkpRatingsQuery.Data {
      var __checkUserhasReviewedBySaleIds: List<CheckMkpRatingsQuery.CheckUserhasReviewedBySaleId>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is neither buffered nor rewound, because each entry is read in a single pass.
          0 -> __checkUserhasReviewedBySaleIds = CheckUserhasReviewedBySaleId.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without the array makes the !! throw a NullPointerException, while an empty
      // array yields an empty list.
      return CheckMkpRatingsQuery.Data(
        checkUserhasReviewedBySaleIds = __checkUserhasReviewedBySaleIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckMkpRatingsQuery.Data) {
      writer.name("checkUserhasReviewedBySaleIds")
      CheckUserhasReviewedBySaleId.obj().list().toJson(writer, customScalarAdapters, value.checkUserhasReviewedBySaleIds)
    }
  }

  object CheckUserhasReviewedBySaleId : Adapter<CheckMkpRatingsQuery.CheckUserhasReviewedBySaleId> {
    val RESPONSE_NAMES = listOf("saleId", "userHasReviewed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckMkpRatingsQuery.CheckUserhasReviewedBySaleId {
      var __saleId: String? = null
      var __userHasReviewed: Boolean? = null
      // Example: {"userHasReviewed":true,"saleId":"42"} fills index 1 and then index 0, and the
      // loop ends at the close of the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __saleId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __userHasReviewed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required, so if either is absent the !! throws before the object is built.
      return CheckMkpRatingsQuery.CheckUserhasReviewedBySaleId(
        saleId = __saleId!!,
        userHasReviewed = __userHasReviewed!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckMkpRatingsQuery.CheckUserhasReviewedBySaleId) {
      writer.name("saleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
      writer.name("userHasReviewed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userHasReviewed)
    }
  }
}
