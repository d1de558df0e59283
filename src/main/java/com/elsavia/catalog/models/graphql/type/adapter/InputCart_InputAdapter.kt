/*
 * Serializes an InputCart into the name/value pairs of a GraphQL input object and does not read
 * one back, since fromJson throws IllegalStateException. toJson writes offerId, quantity and
 * serviceIds on every call, and writes cartId, anonymousUserId and address only when they hold
 * Optional.Present, so absent fields leave no key at all. It opens no object itself, so it must
 * run inside one opened by a wrapper such as obj().
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.InputCart

object InputCart_InputAdapter : Adapter<InputCart> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputCart {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCart,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    // Optional.Absent skips the key entirely, while Present(null) still writes "cartId": null. The
    // Present check and the optional() adapter have to agree, or a name would be written with no
    // value after it.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cartId)
    }
    writer.name("serviceIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.serviceIds)
    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.anonymousUserId)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      // nullable() lets Present(null) write JSON null, and obj() encloses a present address's
      // fields in braces, encoded by InputCartAddress_InputAdapter.
      InputCartAddress_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.address)
    }
  }
}
