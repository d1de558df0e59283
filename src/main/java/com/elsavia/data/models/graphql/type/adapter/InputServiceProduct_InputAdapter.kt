/*
 * Writes an InputServiceProduct as GraphQL input JSON fields and rejects reading it back. cartId,
 * anonymousUserId and productLineItemId are optional and are omitted unless Optional.Present.
 * serviceOfferIds is written on every call and is always the last key.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputServiceProduct

object InputServiceProduct_InputAdapter : Adapter<InputServiceProduct> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputServiceProduct {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputServiceProduct,
  ) {
    // Each optional id is skipped when Absent and sent as null when Present(null), so a request
    // may carry any subset of the three.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId as Optional.Present)
    }
    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.anonymousUserId as Optional.Present)
    }
    if (value.productLineItemId is Optional.Present) {
      writer.name("productLineItemId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productLineItemId as Optional.Present)
    }
    writer.name("serviceOfferIds")
    // list() writes a JSON array with one string per element. An empty list yields [] rather than
    // dropping the key, and the elements must be non-null strings.
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.serviceOfferIds)
  }
}
