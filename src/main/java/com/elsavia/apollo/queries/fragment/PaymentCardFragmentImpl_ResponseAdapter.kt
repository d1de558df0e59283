/*
 * Converts PaymentCardFragment to and from JSON, one field at a time. fromJson fills six nullable
 * locals as the reader walks the object's names, then requires all of them when it builds the data
 * class. toJson writes the same six names in RESPONSE_NAMES order. The strings and the boolean go
 * through Apollo's built-in adapters, and brand goes through PaymentCardBrand_ResponseAdapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.PaymentCardBrand
import com.elsavia.apollo.queries.type.adapter.PaymentCardBrand_ResponseAdapter

object PaymentCardFragmentImpl_ResponseAdapter {
  object PaymentCardFragment : Adapter<com.elsavia.apollo.queries.fragment.PaymentCardFragment> {
    /**
     * Each name's position in this list is the index selectName returns, so the list must stay
     * aligned with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "brand",
    "maskedNumber",
    "holderName",
    "expiry",
    "isExpired"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PaymentCardFragment {
      var _id: String? = null
      var _brand: PaymentCardBrand? = null
      var _maskedNumber: String? = null
      var _holderName: String? = null
      var _expiry: String? = null
      var _isExpired: Boolean? = null
      // Key order in the input does not matter: for {"brand":…,"id":…} selectName returns 1 and
      // then 0, filling _brand and then _id, and the loop ends on any result other than 0 to 5.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _brand = PaymentCardBrand_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _maskedNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _holderName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _expiry = StringAdapter.fromJson(reader, customScalarAdapters)
          5 ->           _isExpired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each ?: sends a key missing from the input to a missingField call that names it, so the
      // constructor only ever receives non-null values.
      return com.elsavia.apollo.queries.fragment.PaymentCardFragment(
        id = _id ?: missingField(reader, "id"),
        brand = _brand ?: missingField(reader, "brand"),
        maskedNumber = _maskedNumber ?: missingField(reader, "maskedNumber"),
        holderName = _holderName ?: missingField(reader, "holderName"),
        expiry = _expiry ?: missingField(reader, "expiry"),
        isExpired = _isExpired ?: missingField(reader, "isExpired")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PaymentCardFragment,
    ) {
      // Only name and value pairs are written here; opening and closing the enclosing object is
      // left to the caller.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("brand")
      PaymentCardBrand_ResponseAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("maskedNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.maskedNumber)
      writer.name("holderName")
      StringAdapter.toJson(writer, customScalarAdapters, value.holderName)
      writer.name("expiry")
      StringAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("isExpired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
    }
  }
}
