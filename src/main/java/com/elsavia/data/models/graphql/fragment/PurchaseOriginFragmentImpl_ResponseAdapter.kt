/*
 * Converts the purchase-origin fragment between Apollo's streaming JSON and its Kotlin model.
 * fromJson gathers the object's keys into local variables and then builds the model. toJson writes
 * the same two keys back in a fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.PurchaseOriginType
import com.elsavia.data.models.graphql.type.adapter.PurchaseOriginType_ResponseAdapter

object PurchaseOriginFragmentImpl_ResponseAdapter {
  object PurchaseOriginFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseOriginFragment> {
    /**
     * A name's index in this list is what selectName returns, so the order must match the when
     * branches below: 0 is origin and 1 is purchaseType.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "origin",
      "purchaseType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseOriginFragment {
      var origin: String? = null
      var purchaseType: PurchaseOriginType? = null
      // Keys may arrive in any order; the loop stops on any selectName result other than 0 or 1.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchaseType = PurchaseOriginType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If origin is absent or null, the model is still built with origin = null; if purchaseType
      // is absent or null, missingField throws and no model is returned.
      return com.elsavia.data.models.graphql.fragment.PurchaseOriginFragment(
        origin = origin,
        purchaseType = purchaseType ?: missingField(reader, "purchaseType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseOriginFragment
    ) {
      writer.name("origin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)
      writer.name("purchaseType")
      PurchaseOriginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.purchaseType)
    }
  }
}
