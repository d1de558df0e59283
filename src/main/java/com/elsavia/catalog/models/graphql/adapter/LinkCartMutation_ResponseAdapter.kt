package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.LinkCartMutation

/**
 * @generated from:
 *         createLinkedCart {
 *             id
 *             totalQuantity
 *         }
 */
object LinkCartMutation_ResponseAdapter {
  object CreateLinkedCart : Adapter<LinkCartMutation.CreateLinkedCart> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "totalQuantity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkCartMutation.CreateLinkedCart {
      var id: String? = null
      var totalQuantity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LinkCartMutation.CreateLinkedCart(
        id = id!!,
        totalQuantity = totalQuantity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkCartMutation.CreateLinkedCart
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("totalQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
  }

  /**
   * @generated from:
   *     Mutation
   */
  object Data : Adapter<LinkCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createLinkedCart"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkCartMutation.Data {
      var createLinkedCart: LinkCartMutation.CreateLinkedCart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createLinkedCart =
              CreateLinkedCart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LinkCartMutation.Data(
        createLinkedCart = createLinkedCart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkCartMutation.Data
    ) {
      writer.name("createLinkedCart")
      CreateLinkedCart.obj().toJson(writer, customScalarAdapters, value.createLinkedCart)
    }
  }
}
