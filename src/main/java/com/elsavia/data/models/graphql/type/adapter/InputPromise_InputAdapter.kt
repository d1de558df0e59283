/*
 * Serializes an InputPromise into the fields of a GraphQL input object and refuses to read one
 * back. toJson writes name/value pairs in a fixed order. offerId and offerPrice are written on
 * every call, and every other field is written only when it holds Optional.Present, so an
 * Optional.Absent field leaves no key at all. Nested inputs are handed to
 * InputAmount_InputAdapter, PromiseLocation_InputAdapter and PromiseUserContextInput_InputAdapter,
 * each wrapped by obj(false) so that it opens and closes its own object. No braces are written for
 * the InputPromise itself, so an object must already be open on the writer.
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
import com.elsavia.data.models.graphql.type.InputPromise

object InputPromise_InputAdapter : Adapter<InputPromise> {
  /**
   * Input values only travel from client to server, so any attempt to read one from a response
   * fails with IllegalStateException instead of building an instance.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputPromise {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputPromise,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    // For example, favoriteAddressPostalCode = Optional.Present(null) emits
    // "favoriteAddressPostalCode": null, while Optional.Absent skips both the name and the value;
    // the cast below relies on this check.
    if (value.favoriteAddressPostalCode is Optional.Present) {
      writer.name("favoriteAddressPostalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.favoriteAddressPostalCode as
          Optional.Present)
    }
    if (value.lastEnteredPostalCode is Optional.Present) {
      writer.name("lastEnteredPostalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastEnteredPostalCode as Optional.Present)
    }
    writer.name("offerPrice")
    // offerPrice is not optional: obj(false) writes it as a nested object without buffering, and
    // with no nullable() wrapper it always produces an object rather than null.
    InputAmount_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.offerPrice)
    if (value.favoriteSiteId is Optional.Present) {
      writer.name("favoriteSiteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.favoriteSiteId as Optional.Present)
    }
    if (value.promiseLocation is Optional.Present) {
      writer.name("promiseLocation")
      // The chain unwraps Present, then writes null for a null location and otherwise a nested
      // object.
      PromiseLocation_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters,
          value.promiseLocation as Optional.Present)
    }
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode as Optional.Present)
    }
    if (value.inStoreSiteId is Optional.Present) {
      writer.name("inStoreSiteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inStoreSiteId as Optional.Present)
    }
    if (value.selectedSiteId is Optional.Present) {
      writer.name("selectedSiteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.selectedSiteId as Optional.Present)
    }
    if (value.userContext is Optional.Present) {
      writer.name("userContext")
      PromiseUserContextInput_InputAdapter.obj(
          false).nullable().present().toJson(writer, customScalarAdapters, value.userContext as Optional.Present)
    }
  }
}
