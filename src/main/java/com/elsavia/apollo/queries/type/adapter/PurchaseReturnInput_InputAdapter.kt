/*
 * Writes a PurchaseReturnInput as two required string fields, purchaseId then reason; reading one
 * throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PurchaseReturnInput

object PurchaseReturnInput_InputAdapter : Adapter<PurchaseReturnInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseReturnInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseReturnInput,
  ) {
    // The field set matches PurchaseCancellationInput_InputAdapter, but the two adapters are
    // separate, so a change to one does not reach the other.
    writer.name("purchaseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchaseId)
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
