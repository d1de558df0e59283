/*
 * Converts the customer payment cards query response into GetCustomerPaymentCardsQuery.Data and
 * back. Data reads the one top-level list and passes each element to CustomerPaymentCard.
 * CustomerPaymentCard reads __typename, then rewinds the same element so the payment card fragment
 * adapter can read it from the start. Writing follows the same path: each card writes __typename
 * and then the fragment's fields into one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetCustomerPaymentCardsQuery
import com.elsavia.apollo.queries.fragment.PaymentCardFragmentImpl_ResponseAdapter

public object GetCustomerPaymentCardsQuery_ResponseAdapter {
  /**
   * @see [GetCustomerPaymentCardsQuery.Data]
   */
  public object Data : Adapter<GetCustomerPaymentCardsQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so this order sets the
     * branch numbers in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("customerPaymentCards")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCustomerPaymentCardsQuery.Data {
      var customerPaymentCards: List<GetCustomerPaymentCardsQuery.CustomerPaymentCard>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each card object so that CustomerPaymentCard.fromJson can rewind
          // inside it, and list() applies this to every element in order.
          0 -> customerPaymentCards = CustomerPaymentCard.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appeared, customerPaymentCards is still null here and is reported through
      // missingField instead of becoming an empty list.
      return GetCustomerPaymentCardsQuery.Data(
        customerPaymentCards =
            customerPaymentCards ?: missingField(reader, "customerPaymentCards")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCustomerPaymentCardsQuery.Data,
    ) {
      writer.name("customerPaymentCards")
      CustomerPaymentCard.obj(true).list().toJson(writer, customScalarAdapters,
          value.customerPaymentCards)
    }
  }

  /**
   * @see [GetCustomerPaymentCardsQuery.CustomerPaymentCard]
   */
  public object CustomerPaymentCard : Adapter<GetCustomerPaymentCardsQuery.CustomerPaymentCard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCustomerPaymentCardsQuery.CustomerPaymentCard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this card's object, so the fragment adapter reads every field
      // again, __typename included; this depends on the element having been read through
      // obj(true).
      reader.rewind()
      val fallbackPaymentCardFragment = PaymentCardFragmentImpl_ResponseAdapter.PaymentCardFragment.fromJson(reader, customScalarAdapters)

      return GetCustomerPaymentCardsQuery.CustomerPaymentCard(
        __typename = __typename ?: missingField(reader, "__typename"),
        paymentCardFragment = fallbackPaymentCardFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCustomerPaymentCardsQuery.CustomerPaymentCard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the object that already holds __typename, with no nested
      // object opened.
      PaymentCardFragmentImpl_ResponseAdapter.PaymentCardFragment.toJson(writer, customScalarAdapters, value.paymentCardFragment)
    }

  }
}
