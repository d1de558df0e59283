/*
 * Converts the GetPurchase query's JSON response to Kotlin objects and back. Data reads
 * getPurchase and passes it to GetPurchase, which maps six keys by their index in RESPONSE_NAMES
 * and delegates nested objects to BillingAddress, PaymentMethod, Purchase and Summary. Each of
 * those four reads only __typename, rewinds the reader, and lets its fragment adapter read the
 * full object again, so they are wrapped here with obj(true) to buffer the object first. toJson
 * follows the same path, writing keys in a fixed order and letting fragment adapters append their
 * fields to the open object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetPurchaseQuery
import com.elsavia.data.models.graphql.fragment.BillingAddressFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PurchaseDetailFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragmentImpl_ResponseAdapter
import org.threeten.bp.LocalDate

object GetPurchaseQuery_ResponseAdapter {
  /**
   * Reads only __typename itself; the billing-address fragment adapter reads the rest after a
   * rewind, so callers must pass a reader that can rewind, as the obj(true) wrapper in GetPurchase
   * does.
   */
  object BillingAddress : Adapter<GetPurchaseQuery.BillingAddress> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseQuery.BillingAddress {
      // Left null when the key never appears, which sends the constructor call to missingField and
      // raises an error.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Reads the whole rewound object into the fragment model, which is stored beside __typename
      // rather than merged into it.
      val billingAddressFragment =
          BillingAddressFragmentImpl_ResponseAdapter.BillingAddressFragment.fromJson(reader, customScalarAdapters)
      return GetPurchaseQuery.BillingAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        billingAddressFragment = billingAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchaseQuery.BillingAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's fields to the object that already holds __typename; no nested
      // object is opened.
      BillingAddressFragmentImpl_ResponseAdapter.BillingAddressFragment.toJson(writer,
          customScalarAdapters, value.billingAddressFragment)
    }
  }

  object Data : Adapter<GetPurchaseQuery.Data> {
    val RESPONSE_NAMES = listOf("getPurchase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseQuery.Data {
      var getPurchase: GetPurchaseQuery.GetPurchase? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() here is not buffered: GetPurchase.fromJson never rewinds, and its nested
          // adapters buffer their own objects with obj(true).
          0 -> getPurchase = GetPurchase.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing key and a null value both give a null getPurchase; nothing at this level is
      // required.
      return GetPurchaseQuery.Data(
        getPurchase = getPurchase
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchaseQuery.Data
    ) {
      writer.name("getPurchase")
      GetPurchase.obj().nullable().toJson(writer, customScalarAdapters, value.getPurchase)
    }
  }

  object GetPurchase : Adapter<GetPurchaseQuery.GetPurchase> {
    /**
     * Positions in this list are the indices matched in fromJson, for example "date" is 1 and
     * "summary" is 5, so reordering it means changing the when branches too.
     */
    val RESPONSE_NAMES = listOf("billingAddress", "date", "id", "paymentMethod", "purchases", "summary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseQuery.GetPurchase {
      // Each local starts null; after the loop only purchases is checked, so any other key absent
      // from the JSON just leaves its field null.
      var billingAddress: GetPurchaseQuery.BillingAddress? = null
      var date: LocalDate? = null
      var id: String? = null
      var paymentMethod: List<GetPurchaseQuery.PaymentMethod>? = null
      var purchases: List<GetPurchaseQuery.Purchase>? = null
      var summary: GetPurchaseQuery.Summary? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so BillingAddress.fromJson can rewind within this object; nullable accepts a
          // JSON null.
          0 -> billingAddress = BillingAddress.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // LocalDate is a custom scalar, so the threeten LocalDate adapter is taken from the
          // registered customScalarAdapters by the generated LocalDate.type, then made nullable.
          1 -> date =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike __typename, id may be absent or null in the response.
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but its elements may not: list() has no nullable wrapper around
          // each PaymentMethod.
          3 -> paymentMethod =
              PaymentMethod.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike paymentMethod, purchases has no nullable() wrapper, so the adapter expects a
          // JSON array; an empty array gives an empty list, and an absent key falls to
          // missingField below.
          4 -> purchases = Purchase.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> summary = Summary.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // purchases is the one required field: if its key never appeared, missingField raises an
      // error instead of building the object.
      return GetPurchaseQuery.GetPurchase(
        billingAddress = billingAddress,
        date = date,
        id = id,
        paymentMethod = paymentMethod,
        purchases = purchases ?: missingField(reader, "purchases"),
        summary = summary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchaseQuery.GetPurchase
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, each with the same adapter chain
      // used for reading, so the written shape matches what fromJson expects.
      writer.name("billingAddress")
      BillingAddress.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.billingAddress)
      writer.name("date")
      // Uses the same registered custom scalar adapter as reading, so date is written in whatever
      // form that adapter produces, and a null date writes JSON null.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.date)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("paymentMethod")
      PaymentMethod.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.paymentMethod)
      writer.name("purchases")
      Purchase.obj(true).list().toJson(writer, customScalarAdapters, value.purchases)
      writer.name("summary")
      Summary.obj(true).nullable().toJson(writer, customScalarAdapters, value.summary)
    }
  }

  /**
   * Same read-typename-then-rewind pattern as BillingAddress, with the payment-method fragment
   * reading the full object.
   */
  object PaymentMethod : Adapter<GetPurchaseQuery.PaymentMethod> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseQuery.PaymentMethod {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val paymentMethodPurchaseDetailFragment =
          PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter.PaymentMethodPurchaseDetailFragment.fromJson(reader, customScalarAdapters)
      return GetPurchaseQuery.PaymentMethod(
        __typename = __typename ?: missingField(reader, "__typename"),
        paymentMethodPurchaseDetailFragment = paymentMethodPurchaseDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchaseQuery.PaymentMethod
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter.PaymentMethodPurchaseDetailFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodPurchaseDetailFragment)
    }
  }

  /**
   * Used for each element of the purchases list; every element needs __typename, or reading fails
   * through missingField.
   */
  object Purchase : Adapter<GetPurchaseQuery.Purchase> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseQuery.Purchase {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val purchaseDetailFragment =
          PurchaseDetailFragmentImpl_ResponseAdapter.PurchaseDetailFragment.fromJson(reader, customScalarAdapters)
      return GetPurchaseQuery.Purchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailFragment = purchaseDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchaseQuery.Purchase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseDetailFragmentImpl_ResponseAdapter.PurchaseDetailFragment.toJson(writer,
          customScalarAdapters, value.purchaseDetailFragment)
    }
  }

  /**
   * Handles the optional summary object with the same rewind pattern, building the summary
   * fragment from the buffered object.
   */
  object Summary : Adapter<GetPurchaseQuery.Summary> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseQuery.Summary {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val purchaseSummaryFragment =
          PurchaseSummaryFragmentImpl_ResponseAdapter.PurchaseSummaryFragment.fromJson(reader, customScalarAdapters)
      return GetPurchaseQuery.Summary(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseSummaryFragment = purchaseSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchaseQuery.Summary
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the summary fragment's fields into the object that already holds __typename.
      PurchaseSummaryFragmentImpl_ResponseAdapter.PurchaseSummaryFragment.toJson(writer,
          customScalarAdapters, value.purchaseSummaryFragment)
    }
  }
}
