/*
 * Writes a SupportStoreInterventionDepositPointInput, which has an optional storeId and an
 * optional postalCode, as the fields of a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportStoreInterventionDepositPointInput

object SupportStoreInterventionDepositPointInput_InputAdapter : Adapter<SupportStoreInterventionDepositPointInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportStoreInterventionDepositPointInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportStoreInterventionDepositPointInput,
  ) {
    // Each field goes out only when it is Optional.Present. For example, storeId Present("S1")
    // with postalCode Absent gives only storeId: "S1", and both Absent leave the object empty.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      // Present(null) writes postalCode: null, which differs from leaving the key out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
