/*
 * Writes an InputSearchCompanyAddress as JSON object members in which all three fields are
 * optional strings. Each is written only when its Optional is Present, and may then be null. The
 * caller opens and closes the object, and fromJson throws since the type is only sent.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputSearchCompanyAddress

public object InputSearchCompanyAddress_InputAdapter : Adapter<InputSearchCompanyAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputSearchCompanyAddress {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputSearchCompanyAddress,
  ) {
    // If all three fields are Absent, nothing is written and the caller's object stays {}. If only
    // city is Present(null), the result is {"city": null}.
    if(value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.zipCode)

    }


    if(value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.city)

    }


    if(value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.countryCode)

    }

  }
}
