/*
 * Converts the cart product fragment between JSON and its data class, using nullable string and
 * boolean adapters for the three keys in RESPONSE_NAMES. fromJson stores each key's value as it
 * arrives and builds the object once the key loop ends. toJson writes the same keys back in list
 * order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter

object CartProductFragmentImpl_ResponseAdapter {
  object CartProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.CartProductFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "offerId",
      "lineItemId",
      "isEligibleBuyback"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CartProductFragment {
      var _offerId: String? = null
      var _lineItemId: String? = null
      var _isEligibleBuyback: Boolean? = null
      while (true) {
        // selectName gives the key's position in RESPONSE_NAMES, so 0 is offerId; any other result
        // ends the loop. Keys may come in any order, and a repeated key overwrites the earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lineItemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isEligibleBuyback =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent key and an explicit null both leave the
      // field null.
      return com.elsavia.data.models.graphql.fragment.CartProductFragment(
        _offerId,
        _lineItemId,
        _isEligibleBuyback)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CartProductFragment,
    ) {
      // Only name/value pairs are written, so the caller must already have opened the enclosing
      // object on the writer.
      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("lineItemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lineItemId)
      writer.name("isEligibleBuyback")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleBuyback)
    }
  }
}
