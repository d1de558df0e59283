/*
 * Serializes an InputCartPromise into GraphQL variables JSON; like the other input adapters it
 * only writes, and fromJson throws. toJson emits pairs into an object the caller has opened. It
 * writes offerId, quantity, startDate and promiseInfo every time, and the four Optional fields
 * only when Present. The date and the nested promise info are handed to other adapters, which
 * decide their shape.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputCartPromise
import com.elsavia.data.models.graphql.type.OffsetDateTime

public object InputCartPromise_InputAdapter : Adapter<InputCartPromise> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCartPromise {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCartPromise,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)

    if (value.searchId is Optional.Present) {
      writer.name("searchId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.searchId)
    }

    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }

    writer.name("startDate")
    // The serializer comes from customScalarAdapters and is looked up by the OffsetDateTime scalar
    // type, so how startDate is written depends on the adapter registered for that scalar.
    customScalarAdapters.responseAdapterFor<Any>(OffsetDateTime.type)
        .toJson(writer, customScalarAdapters, value.startDate)

    writer.name("promiseInfo")
    // promiseInfo is wrapped with obj() but not nullable(), so it is treated as required and
    // always written as a nested object.
    PromiseInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.promiseInfo)

    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.anonymousUserId)
    }

    // address goes through nullable(), so Present(null) writes null instead of a nested object.
    if (value.address is Optional.Present) {
      writer.name("address")
      InputCartAddress_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.address)
    }
  }
}
