/*
 * Writes the one variable of AddItemToCartWithPromiseMutation, inputCartPromise, into the request
 * JSON. The generated InputCartPromise adapter writes its fields, and obj() opens and closes the
 * object around them.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AddItemToCartWithPromiseMutation
import com.elsavia.catalog.models.graphql.type.adapter.InputCartPromise_InputAdapter

object AddItemToCartWithPromiseMutation_VariablesAdapter : Adapter<AddItemToCartWithPromiseMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartWithPromiseMutation {
    // Variables have no JSON to read, so this direction fails on any call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddItemToCartWithPromiseMutation,
  ) {
    // Writes the key first; the value follows under it.
    writer.name("inputCartPromise")
    InputCartPromise_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputCartPromise)
  }
}
