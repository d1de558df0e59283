/*
 * Serializes a ServiceRelatedProductsInput as an optional, nullable productId followed by a
 * required key. Reading the type back is rejected with IllegalStateException.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsInput

public object ServiceRelatedProductsInput_InputAdapter : Adapter<ServiceRelatedProductsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServiceRelatedProductsInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceRelatedProductsInput,
  ) {
    // productId is written only when Present. Present(null) still emits the key, with
    // NullableStringAdapter writing JSON null, while Absent leaves it out entirely.
    if (value.productId is Optional.Present) {
      writer.name("productId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productId)
    }

    // key is written on every call, after productId. With productId Absent, the output holds only
    // the key field.
    writer.name("key")
    ServiceRelatedProductsKey_ResponseAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
