/*
 * Maps the payment-mode enum to and from a JSON string: nextString feeds safeValueOf on input, and
 * rawValue is written on output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode

public object AppleCarePlusServicePaymentMode_ResponseAdapter : Adapter<AppleCarePlusServicePaymentMode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppleCarePlusServicePaymentMode {
    // The !! makes a JSON null throw a NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return AppleCarePlusServicePaymentMode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppleCarePlusServicePaymentMode,
  ) {
    writer.value(value.rawValue)
  }
}
