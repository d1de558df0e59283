/*
 * Converts the addFidelityToCart mutation response between JSON and the AddFidelityToCartMutation
 * models through Apollo's Adapter interface. Data reads the top-level object and passes its single
 * field to the AddFidelityToCart adapter, which is wrapped with obj() so the field is handled as a
 * nested JSON object. Both adapters are stateless. Each fromJson call gathers values into local
 * variables and builds the model once the keys run out.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AddFidelityToCartMutation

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
object AddFidelityToCartMutation_ResponseAdapter {
  object Data : Adapter<AddFidelityToCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addFidelityToCart")

    /**
     * This method opens no object itself, so the reader must already be positioned inside the data
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFidelityToCartMutation.Data {
      var addFidelityToCart: AddFidelityToCartMutation.AddFidelityToCart? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addFidelityToCart = AddFidelityToCart.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws a NullPointerException when addFidelityToCart never appeared, so an
      // incomplete response fails here.
      return AddFidelityToCartMutation.Data(
        addFidelityToCart = addFidelityToCart!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFidelityToCartMutation.Data) {
      writer.name("addFidelityToCart")
      AddFidelityToCart.obj().toJson(writer, customScalarAdapters, value.addFidelityToCart)
    }
  }

  object AddFidelityToCart : Adapter<AddFidelityToCartMutation.AddFidelityToCart> {
    val RESPONSE_NAMES: List<String> = listOf("id", "totalQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFidelityToCartMutation.AddFidelityToCart {
      var id: String? = null
      var totalQuantity: Int? = null
      loop@while (true) {
        // Keys are matched by name, so {"totalQuantity": 2, "id": "a"} gives index 1 and then 0,
        // and both fields are filled. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddFidelityToCartMutation.AddFidelityToCart(
        id = id!!,
        totalQuantity = totalQuantity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFidelityToCartMutation.AddFidelityToCart) {
      // Writes id and then totalQuantity into an object that the caller has already opened.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("totalQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
  }
}
