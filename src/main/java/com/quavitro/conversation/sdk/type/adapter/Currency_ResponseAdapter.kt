/*
 * Apollo adapter that turns the GraphQL string for a currency into a Currency entry by comparing
 * rawValue, and writes a Currency back as its rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Currency

class Currency_ResponseAdapter : Adapter<Currency> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Currency {
    val rawValue = reader.nextString()!!
    // Strings with no matching entry decode to UNKNOWN__ instead of throwing.
    return Currency.entries.find { it.rawValue == rawValue } ?: Currency.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Currency
  ) {
    writer.value(value.rawValue)
  }
}
