/*
 * Maps the data object of a RequestCallFromFavoriteSellerMutation response to and from Kotlin. The
 * single field "requestCallFromFavoriteSeller" is a required Boolean. fromJson gathers it in a
 * loop driven by selectName and throws through missingField when it is absent. toJson writes it
 * back as a bare key/value pair.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.RequestCallFromFavoriteSellerMutation

object RequestCallFromFavoriteSellerMutation_ResponseAdapter {
  object Data : Adapter<RequestCallFromFavoriteSellerMutation.Data> {
    /**
     * Index 0 in this list corresponds to the single branch of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("requestCallFromFavoriteSeller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestCallFromFavoriteSellerMutation.Data {
      var _requestCallFromFavoriteSeller: Boolean? = null
      // The loop keeps the last value read if the key repeats, and it stops at the first
      // selectName result that is not 0.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _requestCallFromFavoriteSeller = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Copying to a val lets the compiler treat the value as non-null after the missingField
      // check, because missingField never returns normally.
      val requestCallFromFavoriteSeller_ = _requestCallFromFavoriteSeller
      if (requestCallFromFavoriteSeller_ == null) {
        missingField(reader, "requestCallFromFavoriteSeller")
      }
      return RequestCallFromFavoriteSellerMutation.Data(
        requestCallFromFavoriteSeller = requestCallFromFavoriteSeller_)
    }

    /**
     * No beginObject or endObject is called here, so the caller is responsible for the braces
     * around this pair.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestCallFromFavoriteSellerMutation.Data
    ) {
      writer.name("requestCallFromFavoriteSeller")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.requestCallFromFavoriteSeller)
    }
  }
}
