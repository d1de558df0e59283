/*
 * Converts the loyalty-cancellation mutation response between JSON and its Data object. The single
 * field is a plain Boolean handled by BooleanAdapter, so no nested object, buffering or fragment
 * is involved.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.CancelProgramLoyaltySubscriptionMutation

object CancelProgramLoyaltySubscriptionMutation_ResponseAdapter {
    // Class Type: Data
    object Data : Adapter<CancelProgramLoyaltySubscriptionMutation.Data> {
        /**
         * selectName gives the index of a matched key in this list, so 0 means
         * cancelProgramLoyaltySubscription.
         */
        val RESPONSE_NAMES = listOf("cancelProgramLoyaltySubscription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelProgramLoyaltySubscriptionMutation.Data {
            var _cancelProgramLoyaltySubscription: Boolean? = null
            while(true) {
                // Any result other than 0 ends the loop.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cancelProgramLoyaltySubscription = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The field is non-null in Data, so if the key never appears, missingField throws.
            return CancelProgramLoyaltySubscriptionMutation.Data(
                cancelProgramLoyaltySubscription = _cancelProgramLoyaltySubscription ?: missingField(reader, "cancelProgramLoyaltySubscription")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelProgramLoyaltySubscriptionMutation.Data) {
            writer.name("cancelProgramLoyaltySubscription")
            // Only the name and the Boolean value are written, so the writer must already be
            // inside an open JSON object.
            BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelProgramLoyaltySubscription)
        }
    }
}
