/*
 * Reads and writes PaymentCardBrand values as JSON strings.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PaymentCardBrand

object PaymentCardBrand_ResponseAdapter : Adapter<PaymentCardBrand> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentCardBrand {
    // nextString() may return null, and !! turns a JSON null into a NullPointerException before
    // safeValueOf sees it.
    val rawValue = reader.nextString()!!
    return PaymentCardBrand.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentCardBrand,
  ) {
    // Only rawValue is written, so the constant's string form is what goes on the wire.
    writer.value(value.rawValue)
  }
}
