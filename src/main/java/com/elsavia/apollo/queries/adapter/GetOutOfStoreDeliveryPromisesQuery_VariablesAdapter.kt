/*
 * Writes the query's variables as JSON name/value pairs. The only variable, params, is written
 * only when it is Optional.Present, so an Optional.Absent value leaves the key out.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.GetOutOfStoreDeliveryPromisesQuery
import com.elsavia.apollo.queries.type.adapter.GetOutOfStorePromisesParams_InputAdapter

object GetOutOfStoreDeliveryPromisesQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GetOutOfStoreDeliveryPromisesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if (value.params is Optional.Present) {
      writer.name("params")
      // present() unwraps the Optional, nullable() writes Present(null) as an explicit JSON null,
      // and obj() adds the input object's braces.
      GetOutOfStorePromisesParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.params)
    }
  }
}
