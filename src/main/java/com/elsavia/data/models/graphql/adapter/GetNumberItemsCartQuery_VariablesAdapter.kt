/*
 * Writes the query's two optional variables into a JSON object the caller has already opened,
 * skipping any that are absent.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.GetNumberItemsCartQuery

object GetNumberItemsCartQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetNumberItemsCartQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only Optional.Present values are written. Present(null) emits cartId as null, while Absent
    // leaves the key out; for example, cartId = Present("c1") with anonymousUserId = Absent writes
    // only "cartId":"c1".
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }
    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.anonymousUserId)
    }
  }
}
