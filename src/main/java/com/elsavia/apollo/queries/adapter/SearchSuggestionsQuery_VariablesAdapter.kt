/*
 * Writes the suggestion variables: keyword only when its Optional is Present, then analytics
 * always, as a nested object. withDefaultValues is not read, so an Absent keyword is simply left
 * out.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.SearchSuggestionsQuery
import com.elsavia.apollo.queries.type.adapter.SearchSuggestAnalyticsInput_InputAdapter

object SearchSuggestionsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SearchSuggestionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Present(null) still writes "keyword": null; only Absent drops the key.
    if (value.keyword is Optional.Present) {
      writer.name("keyword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.keyword)
    }
    writer.name("analytics")
    SearchSuggestAnalyticsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.analytics)
  }
}
