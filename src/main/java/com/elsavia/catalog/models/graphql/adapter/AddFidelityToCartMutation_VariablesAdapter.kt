/*
 * Writes the AddFidelityToCartMutation variables into a request's JSON as one field,
 * inputCartFidelity. The generated input adapter writes that field's own fields, and obj() wraps
 * them in a nested object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AddFidelityToCartMutation
import com.elsavia.catalog.models.graphql.type.adapter.InputCartFidelity_InputAdapter

object AddFidelityToCartMutation_VariablesAdapter : Adapter<AddFidelityToCartMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFidelityToCartMutation {
    // Variables are only ever sent, so reading them back is refused with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddFidelityToCartMutation,
  ) {
    // The key must match the variable name the operation declares.
    writer.name("inputCartFidelity")
    InputCartFidelity_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputCartFidelity)
  }
}
