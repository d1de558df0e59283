/*
 * Writes an InputMultiPromise as GraphQL input JSON for sending; fromJson throws because input
 * types are never parsed. toJson fills an object its caller has opened. offers is always written
 * as an array of nested objects, and the seven Optional fields are written only when Present. The
 * nested offers, promise location and user context are each serialized by their own input adapter.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputMultiPromise

public object InputMultiPromise_InputAdapter : Adapter<InputMultiPromise> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputMultiPromise {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputMultiPromise,
  ) {
    writer.name("offers")
    // obj() wraps each InputOffer in its own braces, and list() puts them in an array. With two
    // offers the output is "offers": [{...}, {...}], and an empty list still writes [].
    InputOffer_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.offers)

    // The site and postal-code fields are sent separately, each written only if its own Optional
    // is Present, whatever the state of the others.
    if (value.favoriteSiteId is Optional.Present) {
      writer.name("favoriteSiteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.favoriteSiteId)
    }

    if (value.lastEnteredPostalCode is Optional.Present) {
      writer.name("lastEnteredPostalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.lastEnteredPostalCode)
    }

    if (value.favoriteAddressPostalCode is Optional.Present) {
      writer.name("favoriteAddressPostalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.favoriteAddressPostalCode)
    }

    // promiseLocation and userContext are nullable nested objects: Present(null) writes null,
    // Present(x) writes x as an object, and Absent writes nothing.
    if (value.promiseLocation is Optional.Present) {
      writer.name("promiseLocation")
      PromiseLocation_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.promiseLocation)
    }

    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.countryCode)
    }

    if (value.selectedSiteId is Optional.Present) {
      writer.name("selectedSiteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.selectedSiteId)
    }

    if (value.userContext is Optional.Present) {
      writer.name("userContext")
      PromiseUserContextInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.userContext)
    }
  }
}
