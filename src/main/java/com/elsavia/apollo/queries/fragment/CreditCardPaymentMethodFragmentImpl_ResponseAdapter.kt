/*
 * Reads and writes CreditCardPaymentMethodFragment JSON, including its nested expiry object. The
 * outer adapter and Expiry work the same way: each first collects its own listed fields, then
 * rewinds and passes the same object to a fragment adapter, PaymentMethodsFragment or
 * ExpiryCardInformationFragment. The fragment's result is stored beside those fields. toJson keeps
 * the same order: it writes its own fields, then the fragment adapter writes into the same open
 * object.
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

object CreditCardPaymentMethodFragmentImpl_ResponseAdapter {
  object CreditCardPaymentMethodFragment :
      Adapter<com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "cardBin",
      "expiry",
      "number"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment {
      var __typename: String? = null
      var cardBin: String? = null
      var expiry: com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment.Expiry? = null
      var number: String? = null
      // Each match fills one local, and a key repeated in the JSON keeps its last value. Any
      // result other than 0 to 3 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardBin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Expiry.fromJson can rewind within it.
          // nullable() turns a JSON null into a null expiry without calling Expiry.
          2 -> expiry =
              Expiry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass has consumed the object's fields, so the rewind lets the payment methods
      // adapter read them again from the start.
      reader.rewind()
      val paymentMethodsFragment =
          PaymentMethodsFragmentImpl_ResponseAdapter.PaymentMethodsFragment.fromJson(reader,
          customScalarAdapters)
      // Only __typename is required. For example, {"__typename":"X"} gives null cardBin, expiry
      // and number, plus whatever the payment methods pass reads.
      return com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardBin = cardBin,
        expiry = expiry,
        number = number,
        paymentMethodsFragment = paymentMethodsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("cardBin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBin)
      writer.name("expiry")
      // This uses the same obj(true).nullable() wrapper as fromJson, so a null expiry is written
      // as JSON null and a present one as its own object.
      Expiry.obj(true).nullable().toJson(writer, customScalarAdapters, value.expiry)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      PaymentMethodsFragmentImpl_ResponseAdapter.PaymentMethodsFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodsFragment)
    }
  }

  /**
   * Expects to be called inside an object that obj has opened and, when reading, buffered so that
   * it can be rewound.
   */
  object Expiry :
      Adapter<com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment.Expiry> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment.Expiry {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This works like the outer rewind: the expiry card information adapter reads the expiry
      // object again from its first field.
      reader.rewind()
      val expiryCardInformationFragment =
          ExpiryCardInformationFragmentImpl_ResponseAdapter.ExpiryCardInformationFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment.Expiry(
        __typename = __typename ?: missingField(reader, "__typename"),
        expiryCardInformationFragment = expiryCardInformationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment.Expiry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ExpiryCardInformationFragmentImpl_ResponseAdapter.ExpiryCardInformationFragment.toJson(writer,
          customScalarAdapters, value.expiryCardInformationFragment)
    }
  }
}
