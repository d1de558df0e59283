/*
 * Converts the JSON response of the reviewed-by-sale-ids check to and from Kotlin objects. Data
 * reads the top-level field as an array and hands each element to CheckUserhasReviewedBySaleId,
 * which pulls out saleId and userHasReviewed. Each reader loops over selectName, keeps the last
 * value seen for each field, and throws through missingField when a required field never appeared.
 * Writing mirrors reading, with the same field names in the same order.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.CheckUserhasReviewedBySaleIdsQuery

object CheckUserhasReviewedBySaleIdsQuery_ResponseAdapter {
    object Data : Adapter<CheckUserhasReviewedBySaleIdsQuery.Data> {
        /**
         * Position in this list matters: selectName returns the index of the matched name, and the
         * when branch below matches on that index.
         */
        val RESPONSE_NAMES: List<String> = listOf("checkUserhasReviewedBySaleIds")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CheckUserhasReviewedBySaleIdsQuery.Data {
            var _checkUserhasReviewedBySaleIds: List<CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId>? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes each array element's object without buffering, so the
                // element adapter reads it in one forward pass. An empty array yields an empty
                // list, not a missing field.
                0 -> _checkUserhasReviewedBySaleIds = CheckUserhasReviewedBySaleId.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // If the key never appears, the variable stays null and missingField, whose return
            // type is Nothing, throws instead of returning.
            return CheckUserhasReviewedBySaleIdsQuery.Data(
              checkUserhasReviewedBySaleIds = _checkUserhasReviewedBySaleIds ?: missingField(reader, "checkUserhasReviewedBySaleIds")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CheckUserhasReviewedBySaleIdsQuery.Data
        ) {
            writer.name("checkUserhasReviewedBySaleIds")
            CheckUserhasReviewedBySaleId.obj().list().toJson(writer, customScalarAdapters, value.checkUserhasReviewedBySaleIds)
        }
    }

    object CheckUserhasReviewedBySaleId : Adapter<CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId> {
        val RESPONSE_NAMES: List<String> = listOf("saleId", "userHasReviewed")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId {
            var _saleId: kotlin.String? = null
            var _userHasReviewed: kotlin.Boolean? = null
            // For {"saleId":"s1","userHasReviewed":false}, branch 0 stores "s1", branch 1 stores
            // false, and then the else branch ends the loop. A repeated key overwrites the earlier
            // value.
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _saleId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _userHasReviewed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId(
              saleId = _saleId ?: missingField(reader, "saleId"),
              userHasReviewed = _userHasReviewed ?: missingField(reader, "userHasReviewed")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CheckUserhasReviewedBySaleIdsQuery.CheckUserhasReviewedBySaleId
        ) {
            writer.name("saleId")
            StringAdapter.toJson(writer, customScalarAdapters, value.saleId)

            writer.name("userHasReviewed")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.userHasReviewed)
        }
    }
}
