/*
 * Reads and writes the response of RequestCallFromFavoriteSellerMutation, whose data is the single
 * Boolean requestCallFromFavoriteSeller. fromJson loops over the object's keys to find it, and
 * toJson writes it back under that name.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.RequestCallFromFavoriteSellerMutation

object RequestCallFromFavoriteSellerMutation_ResponseAdapter {
  object Data : Adapter<RequestCallFromFavoriteSellerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestCallFromFavoriteSeller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestCallFromFavoriteSellerMutation.Data {
      var requestCallFromFavoriteSeller: Boolean? = null
      // Index 0 is requestCallFromFavoriteSeller, the only listed name, and any other result from
      // selectName breaks out of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestCallFromFavoriteSeller = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the Boolean is still null, and missingField throws instead of
      // producing Data.
      return RequestCallFromFavoriteSellerMutation.Data(
        requestCallFromFavoriteSeller = requestCallFromFavoriteSeller
            ?: missingField(reader, "requestCallFromFavoriteSeller")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestCallFromFavoriteSellerMutation.Data,
    ) {
      // The writer needs the key before the value, so the name is always written first.
      writer.name("requestCallFromFavoriteSeller")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requestCallFromFavoriteSeller)
    }
  }
}
