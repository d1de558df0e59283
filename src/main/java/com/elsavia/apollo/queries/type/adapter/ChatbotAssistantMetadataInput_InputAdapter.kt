/*
 * Writes chatbot assistant metadata as JSON for a request; decoding throws. All six fields are
 * optional, and each is emitted only when its Optional is Present, so the JSON object can hold
 * anywhere from zero to six keys. Five fields are nullable strings; the purchase date goes through
 * a custom offset date-time scalar adapter.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.ChatbotAssistantMetadataInput

object ChatbotAssistantMetadataInput_InputAdapter : Adapter<ChatbotAssistantMetadataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotAssistantMetadataInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatbotAssistantMetadataInput
  ) {
    // For example, a value with only pimId Present produces a single pimId key.
    if (value.pimId is Optional.Present) {
      writer.name("pimId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.pimId)
    }
    if (value.saleId is Optional.Present) {
      writer.name("saleId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.saleId)
    }
    if (value.lineItemId is Optional.Present) {
      writer.name("lineItemId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lineItemId)
    }
    // The date uses this project's own scalar adapter object rather than a lookup in
    // customScalarAdapters. nullable() writes null for a Present null before that adapter is
    // reached.
    if (value.itemBuyingDate is Optional.Present) {
      writer.name("itemBuyingDate")
      BLGOffsetDateTimeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.itemBuyingDate)
    }
    if (value.itemName is Optional.Present) {
      writer.name("itemName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemName)
    }
    if (value.itemBrand is Optional.Present) {
      writer.name("itemBrand")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemBrand)
    }
  }
}
