/*
 * Serializes a SearchAnalyticsInput into request variables. userToken, trigger and filtersChanged
 * are required and are written on every call, while userLoyaltyProgram and isUserOptIn appear only
 * when Optional.Present. Keys come out in the order userToken, then the optional fields, then
 * trigger, then filtersChanged.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SearchAnalyticsInput

object SearchAnalyticsInput_InputAdapter : Adapter<SearchAnalyticsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchAnalyticsInput  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchAnalyticsInput
  ) {
    writer.name("userToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.userToken)
    if (value.userLoyaltyProgram is Optional.Present) {
      writer.name("userLoyaltyProgram")
      // The nullable() wrapper lets Present(null) write an explicit null for the loyalty program.
      ProgramLoyalty_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.userLoyaltyProgram)
    }
    if (value.isUserOptIn is Optional.Present) {
      writer.name("isUserOptIn")
      // Unlike the loyalty program, this field has no nullable() layer, so a present opt-in flag
      // is always a boolean.
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isUserOptIn)
    }
    writer.name("trigger")
    // trigger is required and has no Optional or nullable() wrapper, so its adapter is called
    // directly.
    SearchAnalyticsTrigger_ResponseAdapter.toJson(writer, customScalarAdapters, value.trigger)
    writer.name("filtersChanged")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.filtersChanged)
  }
}
