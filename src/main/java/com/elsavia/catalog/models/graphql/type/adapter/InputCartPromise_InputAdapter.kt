/*
 * Writes the fields of an InputCartPromise for a GraphQL request, and refuses to read one back.
 * offerId, quantity, startDate and promiseInfo are written on every call, while cartId,
 * anonymousUserId and address are written only when their Optional is Present, so Absent leaves
 * the key out.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.InputCartPromise
import com.elsavia.catalog.models.graphql.type.OffsetDateTime

object InputCartPromise_InputAdapter : Adapter<InputCartPromise> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputCartPromise {
      // This adapter only serialises input, so any attempt to decode this type throws at once.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InputCartPromise
    ) {
        writer.name("offerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)

        // Present(null) still writes the key with a JSON null through the nullable string adapter.
        if (value.cartId is Optional.Present) {
            writer.name("cartId")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cartId)
        }

        writer.name("startDate")
        // startDate is written by whichever adapter customScalarAdapters supplies for the
        // OffsetDateTime scalar.
        customScalarAdapters.responseAdapterFor<Any>(OffsetDateTime.type).toJson(writer, customScalarAdapters, value.startDate)

        writer.name("promiseInfo")
        PromiseInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.promiseInfo)

        if (value.anonymousUserId is Optional.Present) {
            writer.name("anonymousUserId")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.anonymousUserId)
        }

        if (value.address is Optional.Present) {
            writer.name("address")
            // obj() writes the address as a nested object, nullable() lets Present(null) write a
            // JSON null, and optional() unwraps Present.
            InputCartAddress_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.address)
        }
    }
}
