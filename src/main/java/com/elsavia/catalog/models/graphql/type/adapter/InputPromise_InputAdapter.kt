/*
 * Writes an InputPromise's fields into an already-open JSON object for a GraphQL request; fromJson
 * throws, so the adapter is write-only. offerId and offerPrice are written on every call, with
 * offerPrice as a nested object through InputAmount_InputAdapter. Each of the six other fields is
 * guarded by an Optional.Present check and omitted when Absent. Keys come out in statement order,
 * and each writer.name call is followed by exactly one value write, as the JSON writer requires.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.InputPromise

object InputPromise_InputAdapter : Adapter<InputPromise> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputPromise {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputPromise,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    // The two postal-code fields are independent. Setting only lastEnteredPostalCode =
    // Present("75001") writes that key and leaves favoriteAddressPostalCode out entirely.
    if (value.favoriteAddressPostalCode is Optional.Present) {
      writer.name("favoriteAddressPostalCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.favoriteAddressPostalCode)
    }
    if (value.lastEnteredPostalCode is Optional.Present) {
      writer.name("lastEnteredPostalCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.lastEnteredPostalCode)
    }
    writer.name("offerPrice")
    // offerPrice has no nullable() or optional() wrapper, so an InputAmount value is required and
    // is written as a nested object.
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.offerPrice)
    if (value.favoriteSiteId is Optional.Present) {
      writer.name("favoriteSiteId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.favoriteSiteId)
    }
    if (value.promiseLocation is Optional.Present) {
      writer.name("promiseLocation")
      // Present(null) writes "promiseLocation": null through nullable(), while Present(location)
      // is written as a nested object by PromiseLocation_InputAdapter.
      PromiseLocation_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.promiseLocation)
    }
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
    }
    if (value.inStoreSiteId is Optional.Present) {
      writer.name("inStoreSiteId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.inStoreSiteId)
    }
  }
}
