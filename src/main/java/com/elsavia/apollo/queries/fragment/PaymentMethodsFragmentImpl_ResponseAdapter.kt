/*
 * Reads and writes the payment-methods fragment as JSON. Each of five keys is mapped by its index
 * into a nullable local, and the locals then build the data class. Because every field is
 * nullable, no key is required and a missing field never raises an error.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object PaymentMethodsFragmentImpl_ResponseAdapter {
  object PaymentMethodsFragment : Adapter<com.elsavia.apollo.queries.fragment.PaymentMethodsFragment> {
    /**
     * This order fixes the indexes that fromJson matches in its when branches, so adding or
     * reordering a name means moving the matching branch too.
     */
    val RESPONSE_NAMES: List<String> = listOf("contractType", "creationDate", "merchantAccount",
        "paymentBrand", "subscriptionType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PaymentMethodsFragment {
      var contractType: String? = null
      var creationDate: BLGOffsetDateTime? = null
      var merchantAccount: String? = null
      var paymentBrand: String? = null
      var subscriptionType: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contractType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // creationDate goes through the custom BLGOffsetDateTimeAdapter, wrapped by nullable()
          // so that a JSON null becomes null instead of reaching that adapter.
          1 -> creationDate = BLGOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> merchantAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> paymentBrand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> subscriptionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared and a key sent as null both end up as null here, so the two
      // cases can't be told apart.
      return com.elsavia.apollo.queries.fragment.PaymentMethodsFragment(
        contractType = contractType,
        creationDate = creationDate,
        merchantAccount = merchantAccount,
        paymentBrand = paymentBrand,
        subscriptionType = subscriptionType
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.PaymentMethodsFragment) {
      // Every key is written, even when its value is null, so an object read without some key is
      // written back with that key set to null.
      writer.name("contractType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contractType)
      writer.name("creationDate")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("merchantAccount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantAccount)
      writer.name("paymentBrand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentBrand)
      writer.name("subscriptionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionType)
    }
  }
}
