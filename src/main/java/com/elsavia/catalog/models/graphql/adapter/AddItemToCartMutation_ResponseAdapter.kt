/*
 * Reads and writes the JSON response of the addItemToCart mutation as AddItemToCartMutation.Data
 * and its nested AddItemToCart result, using Apollo's Adapter interface. Parsing starts at
 * Data.fromJson, which reads the addItemToCart key and hands the nested object to AddItemToCart
 * through obj(). Serialising follows the same path in toJson. The objects hold only constant key
 * lists, so they can be reused across calls.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AddItemToCartMutation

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
object AddItemToCartMutation_ResponseAdapter {
  object Data : Adapter<AddItemToCartMutation.Data> {
    /**
     * selectName returns positions in this list, so reordering it means renumbering the when
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("addItemToCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartMutation.Data {
      var addItemToCart: AddItemToCartMutation.AddItemToCart? = null
      loop@while (true) {
        // Any result other than 0 ends the loop, so the object is treated as finished at that
        // point.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addItemToCart = AddItemToCart.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddItemToCartMutation.Data(
        addItemToCart = addItemToCart!!
      )
    }

    /**
     * Emits the key and then the nested object. The enclosing braces are the caller's
     * responsibility.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToCartMutation.Data) {
      writer.name("addItemToCart")
      AddItemToCart.obj().toJson(writer, customScalarAdapters, value.addItemToCart)
    }
  }

  object AddItemToCart : Adapter<AddItemToCartMutation.AddItemToCart> {
    val RESPONSE_NAMES: List<String> = listOf("id", "totalQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartMutation.AddItemToCart {
      var id: String? = null
      var totalQuantity: Int? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both !! checks throw a NullPointerException if id or totalQuantity was absent. For
      // example, {"id": "x"} on its own fails on totalQuantity.
      return AddItemToCartMutation.AddItemToCart(
        id = id!!,
        totalQuantity = totalQuantity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToCartMutation.AddItemToCart) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("totalQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
  }
}
