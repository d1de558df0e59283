/*
 * Serializes a GetOutOfStorePromisesParams into JSON object members for a GraphQL request. offerId
 * and offerPrice are written every time, and destinationContext and userContext are written only
 * when the caller set them. toJson never opens or closes the object itself, so the caller must
 * already be inside one. This file does the same for its nested inputs by wrapping their adapters
 * with obj().
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.GetOutOfStorePromisesParams

public object GetOutOfStorePromisesParams_InputAdapter : Adapter<GetOutOfStorePromisesParams>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOutOfStorePromisesParams {
    // Input types only travel from client to server, so there is no response shape to parse.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOutOfStorePromisesParams,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("offerPrice")
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.offerPrice)

    // Absent leaves the key out entirely. Present(null) writes "destinationContext": null through
    // nullable(), and Present(value) writes a nested object.
    if(value.destinationContext is Optional.Present) {
      writer.name("destinationContext")
      PromiseOutOfStoreDestinationContext_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.destinationContext)

    }


    if(value.userContext is Optional.Present) {
      writer.name("userContext")
      PromiseUserContextInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.userContext)

    }

  }
}
