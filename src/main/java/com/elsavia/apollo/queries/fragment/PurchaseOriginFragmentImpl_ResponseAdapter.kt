/*
 * Reads and writes a purchase origin fragment. origin is handled as a nullable string, and
 * purchaseType goes through PurchaseOriginType_ResponseAdapter. fromJson gathers both by name, and
 * only purchaseType is required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.PurchaseOriginType
import com.elsavia.apollo.queries.type.adapter.PurchaseOriginType_ResponseAdapter

object PurchaseOriginFragmentImpl_ResponseAdapter {
  object PurchaseOriginFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseOriginFragment> {
    val RESPONSE_NAMES: List<String> = listOf("origin", "purchaseType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseOriginFragment {
      // origin stays null when its key is absent or null, so an object holding only purchaseType
      // is accepted.
      var origin: String? = null
      var purchaseType: PurchaseOriginType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchaseType = PurchaseOriginType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only purchaseType is checked here; missingField returns Nothing, which lets the nullable
      // local be passed below as a non-null PurchaseOriginType.
      if (purchaseType == null) {
        missingField(reader, "purchaseType")
      }
      return com.elsavia.apollo.queries.fragment.PurchaseOriginFragment(
        origin = origin,
        purchaseType = purchaseType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseOriginFragment
    ) {
      // origin is written even when it is null, and it always comes before purchaseType.
      writer.name("origin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)
      writer.name("purchaseType")
      PurchaseOriginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.purchaseType)
    }
  }
}
