/*
 * Reads and writes PurchaseTaxFragment JSON: the outer adapter parses an amount object and a
 * taxType value. It passes taxType to TaxType_ResponseAdapter and amount to the nested Amount
 * adapter. Amount reads __typename, rewinds the reader to the start of the object and lets the
 * AmountFragment adapter read the same object in full; this depends on obj(true) buffering it
 * first. toJson writes the same keys in the same order and places AmountFragment's fields inside
 * the amount object, next to __typename.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.TaxType
import com.elsavia.apollo.queries.type.adapter.TaxType_ResponseAdapter

/**
 * Response adapters for the [PurchaseTaxFragment] data class and its nested data classes
 */
object PurchaseTaxFragmentImpl_ResponseAdapter {
  /**
   * Response adapter for the [PurchaseTaxFragment] data class
   */
  object PurchaseTaxFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseTaxFragment> {
    /**
     * Indexes here select the when branch in fromJson: 0 is amount and 1 is taxType.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "taxType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseTaxFragment {
      var amount: com.elsavia.apollo.queries.fragment.PurchaseTaxFragment.Amount? = null
      var taxType: TaxType? = null
      // selectName passes over keys that are not listed, and the loop stops when it returns no
      // index from this list.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> taxType = TaxType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are required: if amount or taxType never appeared, missingField raises an
      // error naming that key.
      return com.elsavia.apollo.queries.fragment.PurchaseTaxFragment(
        amount = amount ?: missingField(reader, "amount"),
        taxType = taxType ?: missingField(reader, "taxType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseTaxFragment
    ) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("taxType")
      TaxType_ResponseAdapter.toJson(writer, customScalarAdapters, value.taxType)
    }
  }

  /**
   * Response adapter for the [PurchaseTaxFragment.Amount] data class
   */
  object Amount : Adapter<com.elsavia.apollo.queries.fragment.PurchaseTaxFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseTaxFragment.Amount {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop above has consumed this object's keys, so rewinding lets AmountFragment parse the
      // whole buffered object from its first key.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseTaxFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseTaxFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields directly into the amount object, with no key wrapping them.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
