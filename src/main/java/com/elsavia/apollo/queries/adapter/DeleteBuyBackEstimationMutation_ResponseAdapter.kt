/*
 * Reads and writes the estimation deletion response, whose data is a single boolean,
 * deleteEstimation. The value is read and written directly with BooleanAdapter, with no nested
 * objects.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.DeleteBuyBackEstimationMutation

object DeleteBuyBackEstimationMutation_ResponseAdapter {
    object Data : Adapter<DeleteBuyBackEstimationMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "deleteEstimation"
        )
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeleteBuyBackEstimationMutation.Data {
            // The nullable local separates a key that was never seen from a key that was read as
            // false.
            var deleteEstimation: Boolean? = null
            // Ends when selectName returns anything but 0. A repeated key keeps its last value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteEstimation = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }

            // The elvis operator reacts only to null. A response of {"deleteEstimation": false}
            // therefore yields false, not a missing-field error.
            return DeleteBuyBackEstimationMutation.Data(
                deleteEstimation = deleteEstimation ?: missingField(reader, "deleteEstimation")
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteBuyBackEstimationMutation.Data,
        ) {
            writer.name("deleteEstimation")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteEstimation)
        }
    }
}
