/*
 * Parses and writes the data object of a ReturnPurchaseMutation response, whose only field,
 * "returnPurchase", is a required Boolean. fromJson reads keys until selectName no longer yields
 * 0, then throws through missingField if the Boolean never appeared. toJson writes that one key
 * and its value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.ReturnPurchaseMutation

object ReturnPurchaseMutation_ResponseAdapter {
  object Data : Adapter<ReturnPurchaseMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("returnPurchase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReturnPurchaseMutation.Data {
      var _returnPurchase: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter expects a real boolean, so a JSON null fails inside this call.
          0 -> _returnPurchase = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val returnPurchase_ = _returnPurchase
      if (returnPurchase_ == null) {
        // Reaching this line means the key was never seen, and the call throws instead of building
        // Data.
        missingField(reader, "returnPurchase")
      }
      return ReturnPurchaseMutation.Data(returnPurchase = returnPurchase_)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReturnPurchaseMutation.Data
    ) {
      // The caller must have begun the enclosing object, because only the name and the value are
      // emitted here.
      writer.name("returnPurchase")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.returnPurchase)
    }
  }
}
