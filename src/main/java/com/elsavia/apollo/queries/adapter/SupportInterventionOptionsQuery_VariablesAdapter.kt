/*
 * Writes the only variable of SupportInterventionOptionsQuery as the JSON entry caseId with a
 * string value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.SupportInterventionOptionsQuery

object SupportInterventionOptionsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SupportInterventionOptionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Key before value, because JsonWriter attaches each value to the name written just before it.
    writer.name("caseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.caseId)
  }
}
