/*
 * Maps the addItemToCartWithPromise mutation response to and from AddItemToCartWithPromiseMutation
 * model objects through Apollo's Adapter interface. Data.fromJson expects the reader to be inside
 * the data object. It reads the addItemToCartWithPromise key and lets the AddItemToCartWithPromise
 * adapter, wrapped by obj(), parse the nested object that holds id and totalQuantity. toJson walks
 * the same path in reverse, writing names and values in a fixed order. No mutable state is kept
 * between calls.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AddItemToCartWithPromiseMutation

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "RemoveExplicitTypeArguments",
  "FunctionName",
  "JoinDeclarationAndAssignment",
  "LocalVariableName"
)
object AddItemToCartWithPromiseMutation_ResponseAdapter {
  object Data : Adapter<AddItemToCartWithPromiseMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addItemToCartWithPromise")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartWithPromiseMutation.Data {
      // This stays null until the key is seen, and the !! below turns a missing key into a
      // NullPointerException.
      var addItemToCartWithPromise: AddItemToCartWithPromiseMutation.AddItemToCartWithPromise? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addItemToCartWithPromise = AddItemToCartWithPromise.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddItemToCartWithPromiseMutation.Data(
        addItemToCartWithPromise = addItemToCartWithPromise!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToCartWithPromiseMutation.Data) {
      writer.name("addItemToCartWithPromise")
      AddItemToCartWithPromise.obj().toJson(writer, customScalarAdapters, value.addItemToCartWithPromise)
    }
  }

  object AddItemToCartWithPromise : Adapter<AddItemToCartWithPromiseMutation.AddItemToCartWithPromise> {
    /**
     * Indices 0 and 1 in the when below refer to these entries, in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "totalQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartWithPromiseMutation.AddItemToCartWithPromise {
      var id: String? = null
      var totalQuantity: Int? = null
      // With input {"id": "p", "totalQuantity": 5}, selectName yields 0, then 1, then a value
      // outside the branches, so the loop exits with both locals set.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddItemToCartWithPromiseMutation.AddItemToCartWithPromise(
        id = id!!,
        totalQuantity = totalQuantity!!
      )
    }

    /**
     * The writer must already be inside an object here. obj() in Data.toJson is what opens it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToCartWithPromiseMutation.AddItemToCartWithPromise) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("totalQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
  }
}
