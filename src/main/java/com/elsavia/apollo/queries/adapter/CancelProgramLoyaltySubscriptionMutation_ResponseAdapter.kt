/*
 * Maps the loyalty-cancellation mutation's response object to its Data class and back. The only
 * field is a Boolean under cancelProgramLoyaltySubscription. Reading loops over the object's names
 * until selectName returns something other than the single wanted index, then builds Data. Writing
 * emits the same key through BooleanAdapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.CancelProgramLoyaltySubscriptionMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CancelProgramLoyaltySubscriptionMutation_ResponseAdapter {

  /**
   * @see [com.elsavia.apollo.queries.CancelProgramLoyaltySubscriptionMutation.Data]
   */
  object Data : Adapter<CancelProgramLoyaltySubscriptionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cancelProgramLoyaltySubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelProgramLoyaltySubscriptionMutation.Data {
      var cancelProgramLoyaltySubscription: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only index 0 of RESPONSE_NAMES is handled here. If the key appears twice, the second
          // Boolean replaces the first.
          0 -> cancelProgramLoyaltySubscription = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The local starts as null, so a response that lacks the key reaches missingField.
      // missingField throws instead of creating Data with a default of false.
      return CancelProgramLoyaltySubscriptionMutation.Data(
        cancelProgramLoyaltySubscription = cancelProgramLoyaltySubscription ?: missingField(reader, "cancelProgramLoyaltySubscription")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelProgramLoyaltySubscriptionMutation.Data) {
      writer.name("cancelProgramLoyaltySubscription")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelProgramLoyaltySubscription)
    }
  }
}
