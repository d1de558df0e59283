/*
 * Reads and writes PaymentMethodsFragment as a flat JSON object of five optional fields. fromJson
 * loops over keys and stores each value in a local chosen by its index in RESPONSE_NAMES, stopping
 * once selectName gives any index outside the listed branches. No field is required, so any key
 * that never appears stays null. The creation date goes through whichever ZonedDateTime adapter is
 * registered for the OffsetDateTime scalar, wrapped to accept null. toJson writes all five keys,
 * nulls included, in list order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.elsavia.data.models.graphql.type.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import com.apollographql.apollo.api.NullableStringAdapter

public object PaymentMethodsFragmentImpl_ResponseAdapter {
  public object PaymentMethodsFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PaymentMethodsFragment> {
    /**
     * The when branches in fromJson depend on this order, and index 1 must stay creationDate to
     * reach the date adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contractType", "creationDate",
        "merchantAccount", "paymentBrand", "subscriptionType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PaymentMethodsFragment {
      var _contractType: String? = null
      var _creationDate: ZonedDateTime? = null
      var _merchantAccount: String? = null
      var _paymentBrand: String? = null
      var _subscriptionType: String? = null
      while (true) {
        // For example, {"paymentBrand": null, "contractType": "a"} gives 3 and then 0, so
        // paymentBrand stays null, contractType becomes "a" and the other three remain null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contractType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() makes a JSON null come back as null without being passed to the registered
          // scalar adapter.
          1 -> _creationDate = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _merchantAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _paymentBrand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _subscriptionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check is made here, so an empty object yields a fragment with every field
      // null.
      return com.elsavia.data.models.graphql.fragment.PaymentMethodsFragment(
        contractType = _contractType,
        creationDate = _creationDate,
        merchantAccount = _merchantAccount,
        paymentBrand = _paymentBrand,
        subscriptionType = _subscriptionType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PaymentMethodsFragment,
    ) {
      writer.name("contractType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contractType)
      writer.name("creationDate")
      // Uses the same registered scalar adapter as fromJson, so reading and writing share one
      // conversion for the date.
      customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTime.type).nullable().toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("merchantAccount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantAccount)
      writer.name("paymentBrand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentBrand)
      writer.name("subscriptionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionType)
    }
  }
}
