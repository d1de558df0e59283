/*
 * Writes the query's variables as named fields into a JSON object the caller has already opened,
 * and filterPurchase is the only variable handled.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.GetPurchasesQuery
import com.elsavia.data.models.graphql.type.adapter.FilterPurchase_InputAdapter

object GetPurchasesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPurchasesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // If filterPurchase is Absent, no key is written at all. Present(null) passes this check, and
    // through nullable() it is written as JSON null, while present() unwraps the Optional.
    if (value.filterPurchase is Optional.Present) {
      writer.name("filterPurchase")
      FilterPurchase_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filterPurchase)
    }
  }
}
