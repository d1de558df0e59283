/*
 * Serializes the variables of AddItemToCartMutation: the inputCart field, written as a nested JSON
 * object by the input type's generated adapter wrapped with obj(). No enclosing braces are written
 * here.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AddItemToCartMutation
import com.elsavia.catalog.models.graphql.type.adapter.InputCart_InputAdapter

object AddItemToCartMutation_VariablesAdapter : Adapter<AddItemToCartMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartMutation {
    // Only the writing direction is supported; decoding variables throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddItemToCartMutation,
  ) {
    // The name comes before its value, as JsonWriter requires.
    writer.name("inputCart")
    InputCart_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputCart)
  }
}
