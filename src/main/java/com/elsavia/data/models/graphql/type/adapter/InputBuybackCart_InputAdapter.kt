/*
 * Writes an InputBuybackCart as GraphQL input JSON, putting name/value pairs into an object the
 * caller has already opened; parsing is not supported and throws. Only lastLineItemId is written
 * unconditionally. cartId, anonymousUserId and estimation are written only when present, so an
 * absent value leaves its key out.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputBuybackCart

public object InputBuybackCart_InputAdapter : Adapter<InputBuybackCart> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputBuybackCart {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputBuybackCart,
  ) {
    // Present(null) still writes "cartId": null, which is not the same as leaving the key out.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }

    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.anonymousUserId)
    }

    writer.name("lastLineItemId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastLineItemId)

    // The chain reads inside out: obj() wraps the nested adapter's fields in their own JSON
    // object, nullable() lets Present(null) come out as null, and present() unwraps the Optional.
    if (value.estimation is Optional.Present) {
      writer.name("estimation")
      InputEstimationProduct_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.estimation)
    }
  }
}
