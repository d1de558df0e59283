/*
 * Apollo adapter mapping MobileDevicePlatform to and from the plain string used in GraphQL JSON,
 * by way of each entry's rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

class MobileDevicePlatform_ResponseAdapter : Adapter<MobileDevicePlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileDevicePlatform {
    // Expects a non-null string; a JSON null throws at !!.
    val rawValue = reader.nextString()!!
    // Falls back to UNKNOWN__ when nothing matches.
    return MobileDevicePlatform.entries.find { it.rawValue == rawValue }
        ?: MobileDevicePlatform.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileDevicePlatform
  ) {
    writer.value(value.rawValue)
  }
}
