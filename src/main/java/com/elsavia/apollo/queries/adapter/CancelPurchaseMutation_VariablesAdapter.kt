/*
 * Writes the cancel-purchase mutation's variables as one purchaseCancellationInput entry and hands
 * the input object's fields to PurchaseCancellationInput_InputAdapter. obj() adds the opening and
 * closing braces, so the writer must already be inside the variables object when this runs.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CancelPurchaseMutation
import com.elsavia.apollo.queries.type.adapter.PurchaseCancellationInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CancelPurchaseMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: CancelPurchaseMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("purchaseCancellationInput")
    PurchaseCancellationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseCancellationInput)
  }
}
