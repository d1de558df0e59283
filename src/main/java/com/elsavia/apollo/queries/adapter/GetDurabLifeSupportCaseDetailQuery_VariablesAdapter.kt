/*
 * Writes the only variable of GetDurabLifeSupportCaseDetailQuery as the JSON entry supportCaseId
 * with a string value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetDurabLifeSupportCaseDetailQuery

object GetDurabLifeSupportCaseDetailQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetDurabLifeSupportCaseDetailQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key goes before the value because JsonWriter attaches each value to the preceding name.
    writer.name("supportCaseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.supportCaseId)
  }
}
