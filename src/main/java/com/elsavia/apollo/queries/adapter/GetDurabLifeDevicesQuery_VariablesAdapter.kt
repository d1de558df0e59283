/*
 * Writes the query's single variable, filter, as a named key in a JSON object the caller has
 * already opened, and delegates its content to the DurabLifeFilter input adapter wrapped by obj().
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetDurabLifeDevicesQuery

object GetDurabLifeDevicesQuery_VariablesAdapter {
  fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, `value`: GetDurabLifeDevicesQuery, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean) {
    writer.name("filter")
    com.elsavia.apollo.queries.type.adapter.DurabLifeFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
