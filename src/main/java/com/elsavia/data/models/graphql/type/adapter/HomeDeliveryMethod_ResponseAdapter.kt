/*
 * Maps HomeDeliveryMethod to and from a JSON string, resolving input with safeValueOf and writing
 * rawValue on output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod

public object HomeDeliveryMethod_ResponseAdapter : Adapter<HomeDeliveryMethod> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeDeliveryMethod {
    // Only non-null string tokens can be read; a null token throws at the !!.
    val rawValue = reader.nextString()!!
    return HomeDeliveryMethod.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeDeliveryMethod,
  ) {
    writer.value(value.rawValue)
  }
}
