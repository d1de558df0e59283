/*
 * Writes the variables of GetDurabLifeSupportCasesQuery as JSON name/value pairs; onlyOpened is
 * the only one.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.GetDurabLifeSupportCasesQuery

object GetDurabLifeSupportCasesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetDurabLifeSupportCasesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    if (value.onlyOpened is Optional.Present) {
      writer.name("onlyOpened")
      // present() unwraps the Optional, so BooleanAdapter writes the plain value.
      BooleanAdapter.present().toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.onlyOpened
      )

    } else if (withDefaultValues) {
      // Absent variable: write its default value
      writer.name("onlyOpened")
      // If withDefaultValues is false and onlyOpened is Absent, neither branch runs and the name
      // is left out of the JSON entirely.
      NullableAnyAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = false
      )

    }
  }
}
