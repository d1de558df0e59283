/*
 * Serializes an SDKTransactionInput into GraphQL request JSON and is write-only, so decoding
 * throws. toJson emits four fields in a fixed order, writing only the name/value pairs and leaving
 * the begin and end of the enclosing object to the caller.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.DateTime
import java.util.Date
import com.quavitro.conversation.sdk.type.SDKTransactionInput

object SDKTransactionInput_InputAdapter : Adapter<SDKTransactionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SDKTransactionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SDKTransactionInput
  ) {
    writer.name("externalTransactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalTransactionId)
    writer.name("visitorDate")
    // visitorDate goes through whatever custom scalar adapter is registered for DateTime in
    // customScalarAdapters, so the Date's wire format depends on that registration.
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
        customScalarAdapters, value.visitorDate)
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("currency")
    writer.value(value.currency.rawValue)
  }
}
