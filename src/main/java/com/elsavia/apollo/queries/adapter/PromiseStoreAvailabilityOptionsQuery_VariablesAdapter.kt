/*
 * Writes the three required input objects of PromiseStoreAvailabilityOptionsQuery under the keys
 * location, offer and user, in that order, and skips no key. Each value goes through its own
 * input-type adapter wrapped in obj(), which encloses the input's fields in a nested JSON object
 * under its key.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.PromiseStoreAvailabilityOptionsQuery
import com.elsavia.apollo.queries.type.adapter.PromiseOfferInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.PromiseStorePickupLocationInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.PromiseUserInput_InputAdapter

public object PromiseStoreAvailabilityOptionsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: PromiseStoreAvailabilityOptionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("location")
    PromiseStorePickupLocationInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.location)
    writer.name("offer")
    PromiseOfferInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.offer)
    writer.name("user")
    PromiseUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
