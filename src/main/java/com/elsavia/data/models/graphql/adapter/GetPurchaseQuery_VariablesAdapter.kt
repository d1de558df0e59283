/*
 * Writes the GetPurchase query's variables as JSON. id is written on every call, while isMother
 * and filterPurchaseStatus are Optional and each is written only when Present. An Absent value
 * leaves its key out entirely, whereas Present(null) writes an explicit null.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.GetPurchaseQuery
import com.elsavia.data.models.graphql.type.adapter.FilterPurchaseStatus_ResponseAdapter

object GetPurchaseQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPurchaseQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean
  )   {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.isMother is Optional.Present) {
      writer.name("isMother")
      
          // present() unwraps the Optional, so only its inner value, true, false or null, is
          // written.
          NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.isMother as Optional.Present<Boolean?>)
    }

    if (value.filterPurchaseStatus is Optional.Present) {
      writer.name("filterPurchaseStatus")
      
          // nullable() sits inside present(), so a Present(null) status writes null rather than
          // reaching the enum adapter.
          FilterPurchaseStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.filterPurchaseStatus as Optional.Present<com.elsavia.data.models.graphql.type.FilterPurchaseStatus?>)
    }
  }
}
