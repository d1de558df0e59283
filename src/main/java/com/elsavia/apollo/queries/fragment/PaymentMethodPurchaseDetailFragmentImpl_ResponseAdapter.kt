/*
 * Decodes and encodes the purchase-detail fragment as JSON. The outer adapter reads amount and
 * methodLabel by name and hands the amount object to the nested Amount adapter. That adapter reads
 * __typename, then rewinds so the amount fragment adapter can read the same object again. If a
 * required field never appears, missingField raises an error. The rewind works only because the
 * outer adapter wraps Amount with obj(true), which buffers the nested object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PaymentMethodPurchaseDetailFragmentImpl_ResponseAdapter {
  object Amount : Adapter<com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment.Amount> {
    /**
     * Only __typename is matched here; every other key in the amount object is left for the
     * fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment.Amount {
      var __typename: String? = null
      while (true) {
        // Index 0 matches __typename; any other result ends the loop, and the reader is then
        // rewound for the fragment.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields into the same object right after __typename, which
      // mirrors how fromJson reads both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  object PaymentMethodPurchaseDetailFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment> {
    /**
     * These indexes drive the when branches below: 0 is amount and 1 is methodLabel, so reordering
     * the list means moving the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "methodLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment {
      var amount: com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment.Amount? = null
      var methodLabel: String? = null
      while (true) {
        // For {"amount": {...}, "methodLabel": "Card"}, selectName yields 0, then 1, then a value
        // that breaks the loop; a repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the amount object so that the rewind inside Amount.fromJson can
          // re-read it.
          0 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> methodLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a response without either key fails here instead of building
      // a partial object.
      return com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment(
        amount = amount ?: missingField(reader, "amount"),
        methodLabel = methodLabel ?: missingField(reader, "methodLabel")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("methodLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.methodLabel)
    }
  }
}
