/*
 * Converts JSON to and from CreditCardPaymentMethodFragment and its Expiry. Each fromJson first
 * reads the fields this fragment lists. It then rewinds the reader and hands the same JSON object
 * to a nested fragment adapter, so one object fills both the outer fields and the embedded
 * fragment. toJson mirrors this: it writes its own fields, then lets the nested adapter add its
 * fields to the same open object. The expiry object is parsed through a buffered wrapper because
 * its adapter also rewinds.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object CreditCardPaymentMethodFragmentImpl_ResponseAdapter {
  object CreditCardPaymentMethodFragment : Adapter<com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment {
      // Locals start null, so keys absent from the JSON leave their fields null; only __typename
      // is required later.
      var __typename: String? = null
      var cardBin: String? = null
      var expiry: com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment.Expiry? = null
      var number: String? = null
      var paymentMethodsFragment: PaymentMethodsFragment? = null
      while (true) {
        // selectName returns the matching index in RESPONSE_NAMES, so branch numbers must follow
        // that list's order; for example a "number" key gives 3 and sets number. Any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardBin = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the expiry object so Expiry.fromJson can rewind within it;
          // nullable() turns a JSON null into a null expiry.
          2 -> expiry =
              Expiry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> number = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The nested fragment reads the same object again from the start
      reader.rewind()
      paymentMethodsFragment =
          PaymentMethodsFragmentImpl_ResponseAdapter.PaymentMethodsFragment.fromJson(reader,
          customScalarAdapters)
      // missingField raises an error when the JSON had no __typename; paymentMethodsFragment was
      // assigned just above, so the non-null assertion holds.
      return com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardBin = cardBin,
        expiry = expiry,
        number = number,
        paymentMethodsFragment = paymentMethodsFragment!!
      )
    }

    /**
     * Writes fields into an object the caller has already opened, with no begin or end calls here;
     * null card fields are written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("cardBin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBin)
      writer.name("expiry")
      Expiry.obj(true).nullable().toJson(writer, customScalarAdapters, value.expiry)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      // The nested adapter writes its fields into the same object, flattening them beside the card
      // fields.
      PaymentMethodsFragmentImpl_ResponseAdapter.PaymentMethodsFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodsFragment)
    }

    /**
     * Index order here must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "cardBin", "expiry",
        "number")
  }

  object Expiry : Adapter<com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment.Expiry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment.Expiry {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested fragment reads the same object again from the start
      reader.rewind()
      // Reads the same expiry object a second time, from the rewound position, into the embedded
      // card-information fragment.
      val expiryCardInformationFragment = ExpiryCardInformationFragmentImpl_ResponseAdapter.ExpiryCardInformationFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment.Expiry(
        __typename = __typename ?: missingField(reader, "__typename"),
        expiryCardInformationFragment = expiryCardInformationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment.Expiry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ExpiryCardInformationFragmentImpl_ResponseAdapter.ExpiryCardInformationFragment.toJson(writer,
          customScalarAdapters, value.expiryCardInformationFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
