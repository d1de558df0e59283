/*
 * Converts Civility between its JSON string and the enum, using safeValueOf to read and rawValue
 * to write.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.Civility

object Civility_ResponseAdapter : Adapter<Civility> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Civility {
    // A JSON null here throws NullPointerException at the !!.
    val rawValue = reader.nextString()!!
    return Civility.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Civility,
  ) {
    writer.value(value.rawValue)
  }
}
