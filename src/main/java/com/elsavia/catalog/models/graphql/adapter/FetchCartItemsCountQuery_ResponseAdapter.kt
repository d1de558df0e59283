/*
 * Reads and writes the JSON response of the cart item count query with Apollo adapters.
 * Data.fromJson walks the top-level object and hands the getNumberItemsCart value to
 * GetNumberItemsCart wrapped by obj(), which opens and closes that nested object. toJson follows
 * the same path and writes the fields in the same order. Every field is required, so a missing one
 * makes a `!!` throw.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchCartItemsCountQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object FetchCartItemsCountQuery_ResponseAdapter {

  object Data: Adapter<FetchCartItemsCountQuery.Data> {
    /**
     * selectName returns an index into this list, so 0 in the when below means getNumberItemsCart.
     */
    val RESPONSE_NAMES: List<String> = listOf("getNumberItemsCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCartItemsCountQuery.Data {

      var getNumberItemsCart: FetchCartItemsCountQuery.GetNumberItemsCart? = null

      // The loop ends once selectName finds no more wanted names in the object, skipping unknown
      // ones; a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getNumberItemsCart = GetNumberItemsCart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if the response lacked getNumberItemsCart or held null for it.
      return FetchCartItemsCountQuery.Data(
        getNumberItemsCart = getNumberItemsCart!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCartItemsCountQuery.Data) {
      writer.name("getNumberItemsCart")
      GetNumberItemsCart.obj().toJson(writer, customScalarAdapters, value.getNumberItemsCart)
    }
  }

  object GetNumberItemsCart: Adapter<FetchCartItemsCountQuery.GetNumberItemsCart> {
    val RESPONSE_NAMES: List<String> = listOf("id", "totalQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCartItemsCountQuery.GetNumberItemsCart {

      var id: String? = null
      var totalQuantity: Int? = null

      // Fields may come in any order, e.g. {"totalQuantity":3,"id":"c1"} gives index 1 then 0,
      // yielding id "c1" and quantity 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchCartItemsCountQuery.GetNumberItemsCart(
        id = id!!,
        totalQuantity = totalQuantity!!
      )
    }

    /**
     * Only the fields are written here; the obj() wrapper in Data opens and closes the surrounding
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCartItemsCountQuery.GetNumberItemsCart) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("totalQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
  }
}
