/*
 * Writes the purchase query's variables as JSON name/value pairs. "id" is always written.
 * "isMother" and "status" are written only when they are Optional.Present, so an Absent value
 * leaves its key out, while Present(null) writes an explicit null.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.GetPurchaseQuery
import com.elsavia.apollo.queries.type.adapter.FilterPurchaseStatus_ResponseAdapter

object GetPurchaseQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GetPurchaseQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    if(value.isMother is Optional.Present) {
      writer.name("isMother")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMother)
    }

    if(value.status is Optional.Present) {
      writer.name("status")
      // present() unwraps the Optional before writing, and nullable() lets a null status through
      // to the enum adapter's writer.
      FilterPurchaseStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
