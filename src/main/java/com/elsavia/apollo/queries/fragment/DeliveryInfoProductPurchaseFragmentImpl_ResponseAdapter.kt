/*
 * Converts DeliveryInfoProductPurchaseFragment to and from JSON field by field. The outer adapter
 * reads deliveryType, provider and urlTracking in any order and passes provider to the nested
 * Provider adapter. That adapter reads __typename, rewinds, and lets
 * DeliveryInfoProviderFragment's adapter read the same object again. toJson writes the same fields
 * in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.DeliveryTypeProduct
import com.elsavia.apollo.queries.type.adapter.DeliveryTypeProduct_ResponseAdapter

object DeliveryInfoProductPurchaseFragmentImpl_ResponseAdapter {
  object DeliveryInfoProductPurchaseFragment :
      Adapter<com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment> {
    /**
     * The position in this list is what selectName returns, so the when branches 0, 1 and 2 must
     * match this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("deliveryType", "provider", "urlTracking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment {
      var deliveryType: DeliveryTypeProduct? = null
      var provider: com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment.Provider? = null
      var urlTracking: String? = null
      // Fields may arrive in any order, and each is stored when it is seen; any selectName result
      // outside 0..2 ends the read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deliveryType = DeliveryTypeProduct_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the provider object so Provider.fromJson can rewind it, and
          // nullable() turns a JSON null into a null provider.
          1 -> provider =
              Provider.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> urlTracking = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Only deliveryType is required: if it never appeared, missingField throws instead of
            // building the object, while provider and urlTracking stay null when absent.
            return com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment(
              deliveryType = deliveryType ?: missingField(reader, "deliveryType"),
              provider = provider,
              urlTracking = urlTracking
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment
    ) {
      // Fields are written in RESPONSE_NAMES order without opening an object, so the surrounding
      // object must already have been begun.
      writer.name("deliveryType")
      DeliveryTypeProduct_ResponseAdapter.toJson(writer, customScalarAdapters, value.deliveryType)
      writer.name("provider")
      Provider.obj(true).nullable().toJson(writer, customScalarAdapters, value.provider)
      writer.name("urlTracking")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlTracking)
    }
  }

  object Provider :
      Adapter<com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment.Provider> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment.Provider {
      var __typename: String? = null
      // Only __typename is collected here, and the loop stops at the first selectName result that
      // is not 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the buffered object lets the fragment adapter see every field,
      // including __typename, from the beginning.
      reader.rewind()
      val deliveryInfoProviderFragment =
          DeliveryInfoProviderFragmentImpl_ResponseAdapter.DeliveryInfoProviderFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes missingField throw only after the fragment has already been
      // parsed.
      return com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment.Provider(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryInfoProviderFragment = deliveryInfoProviderFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DeliveryInfoProductPurchaseFragment.Provider
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its own fields into the same object directly after __typename.
      DeliveryInfoProviderFragmentImpl_ResponseAdapter.DeliveryInfoProviderFragment.toJson(writer,
          customScalarAdapters, value.deliveryInfoProviderFragment)
    }
  }
}
