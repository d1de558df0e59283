/*
 * Converts the response that reports, for each sale ID, whether the user has reviewed it. Data
 * reads the top-level checkUserhasReviewedBySaleIds array through obj().list(), which runs
 * CheckUserhasReviewedBySaleId once per array element. Each element yields a saleId string and a
 * userHasReviewed boolean. No rewind happens here, so the element adapter is used unbuffered.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CheckUserhasReviewedBySaleIdsQuery

object CheckUserhasReviewedBySaleIdsQuery_ResponseAdapter {
  object Data : Adapter<CheckUserhasReviewedBySaleIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "checkUserhasReviewedBySaleIds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserhasReviewedBySaleIdsQuery.Data {
      var _checkUserhasReviewedBySaleIds:
          List<CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array becomes an empty list and is kept; only a missing key reaches
          // missingField below. For example, [{"saleId":"s1","userHasReviewed":true}] becomes a
          // one-element list.
          0 -> _checkUserhasReviewedBySaleIds =
              CheckUserhasReviewedBySaleId.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CheckUserhasReviewedBySaleIdsQuery.Data(
        checkUserhasReviewedBySaleIds = _checkUserhasReviewedBySaleIds ?: missingField(reader,
            "checkUserhasReviewedBySaleIds")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserhasReviewedBySaleIdsQuery.Data
    ) {
      writer.name("checkUserhasReviewedBySaleIds")
      CheckUserhasReviewedBySaleId.obj().list().toJson(writer, customScalarAdapters,
          value.checkUserhasReviewedBySaleIds)
    }

  }

  object CheckUserhasReviewedBySaleId :
      Adapter<CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId> {
    /**
     * Each name's position here is the branch number in fromJson (saleId gives 0, userHasReviewed
     * gives 1), so this list and the when branches must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "saleId",
      "userHasReviewed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId {
      var _saleId: String? = null
      var _userHasReviewed: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _saleId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userHasReviewed = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required, so an element missing either one fails through missingField
      // instead of producing a partial item.
      return CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId(
        saleId = _saleId ?: missingField(reader, "saleId"),
          userHasReviewed = _userHasReviewed ?: missingField(reader, "userHasReviewed")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId
    ) {
      // Writes the element's two fields under the same keys fromJson expects, so a written item
      // reads back unchanged.
      writer.name("saleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
      writer.name("userHasReviewed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userHasReviewed)
    }

  }
}
