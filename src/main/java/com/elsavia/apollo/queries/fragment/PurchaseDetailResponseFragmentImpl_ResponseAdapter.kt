/*
 * Converts the purchase-detail fragment between JSON and Kotlin objects, with one adapter object
 * for each selected object type. The top-level PurchaseDetailResponseFragment adapter matches six
 * field names and hands each nested object to BillingAddress, PaymentMethod, Purchase or Summary,
 * wrapped by obj, list and nullable. Each nested adapter reads only __typename, then rewinds and
 * passes the same JSON object to another fragment's adapter, so both values come from one object.
 * Writing mirrors reading: names are emitted in a fixed order, and the nested fragment adapters
 * write their fields into the object the wrapper already opened.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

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

object PurchaseDetailResponseFragmentImpl_ResponseAdapter {
  /**
   * @see PurchaseDetailResponseFragment.BillingAddress
   */
  object BillingAddress :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.BillingAddress> {
    /**
     * Only __typename is matched here, at index 0; the fragment's own fields are left for the
     * delegated adapter after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.BillingAddress {
      var __typename: String? = null
      // The loop keeps reading while selectName returns 0 and stops on any other result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees every
      // field, including those the loop passed over; this relies on the caller's obj(true)
      // buffering the object.
      reader.rewind()
      val billingAddressFragment =
          BillingAddressFragmentImpl_ResponseAdapter.BillingAddressFragment.fromJson(reader,
          customScalarAdapters)

      // If __typename never appeared, missingField raises an error naming it instead of building
      // an object with a null type name.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.BillingAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        billingAddressFragment = billingAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.BillingAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject here: the enclosing obj wrapper opens and closes the object, so the
      // fragment's fields land beside __typename.
      BillingAddressFragmentImpl_ResponseAdapter.BillingAddressFragment.toJson(
          writer,
          customScalarAdapters, value.billingAddressFragment)
    }
  }

  /**
   * @see PurchaseDetailResponseFragment.PaymentMethod
   */
  object PaymentMethod :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.PaymentMethod> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.PaymentMethod {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind-then-delegate step as BillingAddress; without the rewind the payment-method
      // fragment would start reading after __typename.
      reader.rewind()
      val paymentMethodPurchaseDetailFragment =
          PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter.PaymentMethodPurchaseDetailFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.PaymentMethod(
        __typename = __typename ?: missingField(reader, "__typename"),
        paymentMethodPurchaseDetailFragment = paymentMethodPurchaseDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.PaymentMethod
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The payment-method fragment fields are written into the same object as __typename, after
      // it.
      PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter.PaymentMethodPurchaseDetailFragment.toJson(writer, customScalarAdapters, value.paymentMethodPurchaseDetailFragment)
    }
  }

  /**
   * @see PurchaseDetailResponseFragment.Purchase
   */
  object Purchase :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Purchase> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Purchase {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the purchase fragment adapter reads the whole buffered object from its first
      // field.
      reader.rewind()
      val purchaseDetailFragment =
          PurchaseDetailFragmentImpl_ResponseAdapter.PurchaseDetailFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Purchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailFragment = purchaseDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Purchase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseDetailFragmentImpl_ResponseAdapter.PurchaseDetailFragment.toJson(writer, customScalarAdapters, value.purchaseDetailFragment)
    }
  }

  /**
   * @see PurchaseDetailResponseFragment
   */
  object PurchaseDetailResponseFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment> {
    /**
     * The position of each name is the index matched in fromJson's when branches, for example "id"
     * is 2 and "summary" is 5, so reordering this list without renumbering the branches assigns
     * values to the wrong variables.
     */
    val RESPONSE_NAMES = listOf(
      "billingAddress",
      "date",
      "id",
      "paymentMethod",
      "purchases",
      "summary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment {
      // Every field starts as null; a name absent from the JSON leaves its value null, which the
      // constructor accepts for all fields except purchases.
      var billingAddress: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.BillingAddress? = null
      var date: BLGLocalDate? = null
      var id: String? = null
      var paymentMethod: List<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.PaymentMethod>? = null
      var purchases: List<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Purchase>? = null
      var summary: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Summary? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object in buffered form, which lets the BillingAddress
          // adapter rewind inside it; nullable() lets a JSON null pass through as null.
          0 -> billingAddress =
              BillingAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> date = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element inside it must be a non-null object.
          3 -> paymentMethod =
              PaymentMethod.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the other fields there is no nullable() wrapper, so a JSON null for purchases
          // fails here rather than being stored.
          4 -> purchases = Purchase.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> summary =
              Summary.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only purchases is required: if its name never appeared, missingField raises an error.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment(
        billingAddress = billingAddress,
        date = date,
        id = id,
        paymentMethod = paymentMethod,
        purchases = purchases ?: missingField(reader, "purchases"),
        summary = summary
      )
    }

    /**
     * Writes all six names every time, in RESPONSE_NAMES order, and writes null values explicitly
     * rather than leaving names out; the surrounding object is opened by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment
    ) {
      writer.name("billingAddress")
      BillingAddress.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.billingAddress)

      writer.name("date")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.date)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("paymentMethod")
      PaymentMethod.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.paymentMethod)

      writer.name("purchases")
      // Since this value is non-null, it is written through the list adapter without a nullable
      // wrapper, matching how fromJson reads it.
      Purchase.obj(true).list().toJson(writer, customScalarAdapters, value.purchases)

      writer.name("summary")
      Summary.obj(true).nullable().toJson(writer, customScalarAdapters, value.summary)
    }
  }

  /**
   * @see PurchaseDetailResponseFragment.Summary
   */
  object Summary :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Summary> {
    /**
     * As with the other nested adapters, only __typename is matched directly.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Summary {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the purchase-summary fragment adapter reads the buffered object from its start.
      reader.rewind()
      val purchaseSummaryFragment =
          PurchaseSummaryFragmentImpl_ResponseAdapter.PurchaseSummaryFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Summary(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseSummaryFragment = purchaseSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment.Summary
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The purchase-summary fields are appended to the object that already holds __typename.
      PurchaseSummaryFragmentImpl_ResponseAdapter.PurchaseSummaryFragment.toJson(writer, customScalarAdapters, value.purchaseSummaryFragment)
    }
  }
}
