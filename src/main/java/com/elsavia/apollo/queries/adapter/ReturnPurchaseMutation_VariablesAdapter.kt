/*
 * Writes the single variable of a ReturnPurchaseMutation, "purchaseReturnInput", whose value is
 * serialized by PurchaseReturnInput_InputAdapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.ReturnPurchaseMutation
import com.elsavia.apollo.queries.type.adapter.PurchaseReturnInput_InputAdapter

object ReturnPurchaseMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ReturnPurchaseMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("purchaseReturnInput")
    // obj() makes the input adapter's fields appear inside their own nested JSON object under the
    // key.
    PurchaseReturnInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.purchaseReturnInput)
  }
}
