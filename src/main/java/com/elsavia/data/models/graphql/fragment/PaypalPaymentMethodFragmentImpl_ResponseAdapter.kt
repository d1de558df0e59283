/*
 * Turns a JSON object into a PaypalPaymentMethodFragment and back, using Apollo's adapter
 * interfaces. Reading first scans the object for "__typename". It then rewinds and hands the same
 * object to the PaymentMethodsFragment adapter, so both values come from one object. Writing
 * mirrors this: the typename is written first, then the nested adapter adds its own fields to the
 * same open object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PaypalPaymentMethodFragmentImpl_ResponseAdapter {
  object PaypalPaymentMethodFragment : Adapter<com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the current object. Without this, the nested adapter
      // would begin where the scan stopped and would miss fields.
      reader.rewind()
      val paymentMethodsFragment = PaymentMethodsFragmentImpl_ResponseAdapter.PaymentMethodsFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        paymentMethodsFragment = paymentMethodsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaymentMethodsFragmentImpl_ResponseAdapter.PaymentMethodsFragment.toJson(writer, customScalarAdapters, value.paymentMethodsFragment)
    }
  }
}
