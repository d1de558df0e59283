/*
 * Writes the device detail query's variables as JSON fields. reference and saleId are written
 * every time, and supportCaseId is written only when it holds Optional.Present.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.GetDurabLifeDeviceDetailQuery

public object GetDurabLifeDeviceDetailQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetDurabLifeDeviceDetailQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("reference")
    StringAdapter.toJson(writer, customScalarAdapters, value.reference)
    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
    // Optional.Absent leaves the key out completely. Present(null) still writes supportCaseId with
    // a JSON null, because present() unwraps the value for NullableStringAdapter.
    if (value.supportCaseId is Optional.Present) {
      writer.name("supportCaseId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.supportCaseId)
    }
  }
}
