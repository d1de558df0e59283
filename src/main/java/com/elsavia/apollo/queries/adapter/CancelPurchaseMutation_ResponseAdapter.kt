/*
 * Reads and writes the purchase-cancellation mutation's response, a single Boolean stored under
 * cancelPurchase. fromJson walks the current object's names, keeps the value whenever selectName
 * returns 0, and builds Data once the loop ends. toJson writes that key followed by the value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.CancelPurchaseMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CancelPurchaseMutation_ResponseAdapter {

  /**
   * @see [com.elsavia.apollo.queries.CancelPurchaseMutation.Data]
   */
  object Data : Adapter<CancelPurchaseMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cancelPurchase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelPurchaseMutation.Data {
      var cancelPurchase: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cancelPurchase = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cancelPurchase key leaves the local null, so missingField throws rather than
      // inventing a value. A false sent by the server is kept as it is.
      return CancelPurchaseMutation.Data(
        cancelPurchase = cancelPurchase ?: missingField(reader, "cancelPurchase")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelPurchaseMutation.Data) {
      writer.name("cancelPurchase")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelPurchase)
    }
  }
}
