/*
 * Turns the anonymous-cart creation mutation response into CreateAnonymousCartMutation.Data and
 * back. Data finds createAnonymousCart and passes it through obj(), which opens the nested object
 * for CreateAnonymousCart. That adapter gathers userId and cartId as strings, and both are
 * required. toJson writes the same shape, with each name written before its value.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.CreateAnonymousCartMutation

object CreateAnonymousCartMutation_ResponseAdapter {
  object Data : Adapter<CreateAnonymousCartMutation.Data> {
    val RESPONSE_NAMES = listOf("createAnonymousCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAnonymousCartMutation.Data {
      var __createAnonymousCart: CreateAnonymousCartMutation.CreateAnonymousCart? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here, because CreateAnonymousCart reads the
          // object once and never rewinds.
          0 -> __createAnonymousCart = CreateAnonymousCart.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateAnonymousCartMutation.Data(
        createAnonymousCart = __createAnonymousCart!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAnonymousCartMutation.Data) {
      writer.name("createAnonymousCart")
      CreateAnonymousCart.obj().toJson(writer, customScalarAdapters, value.createAnonymousCart)
    }
  }

  object CreateAnonymousCart : Adapter<CreateAnonymousCartMutation.CreateAnonymousCart> {
    val RESPONSE_NAMES = listOf("userId", "cartId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAnonymousCartMutation.CreateAnonymousCart {
      var __userId: String? = null
      var __cartId: String? = null
      // Keys can arrive in either order: index 0 fills userId and index 1 fills cartId.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __userId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __cartId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If either id is missing, its !! throws a NullPointerException, so a partly filled cart
      // object is never returned.
      return CreateAnonymousCartMutation.CreateAnonymousCart(
        userId = __userId!!,
        cartId = __cartId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAnonymousCartMutation.CreateAnonymousCart) {
      // Fields are written in RESPONSE_NAMES order, userId first and then cartId.
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("cartId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    }
  }
}
