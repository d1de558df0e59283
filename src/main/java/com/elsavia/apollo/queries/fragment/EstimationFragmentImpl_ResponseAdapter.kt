/*
 * Reads and writes EstimationFragment JSON with one adapter per object level: the top adapter
 * hands the amount and product sub-objects to the Amount and Product adapters. Amount reads
 * __typename, rewinds to the start of the same object and lets AmountFragment's adapter read it
 * again, and on output writes both into one object. Only amount and id are required, while state
 * and product may be null.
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
import com.elsavia.apollo.queries.type.EstimationState
import com.elsavia.apollo.queries.type.adapter.EstimationState_ResponseAdapter

object EstimationFragmentImpl_ResponseAdapter {
  object EstimationFragment : Adapter<com.elsavia.apollo.queries.fragment.EstimationFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "id",
      "state",
      "product"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EstimationFragment {
      var amount: com.elsavia.apollo.queries.fragment.EstimationFragment.Amount? = null
      var id: String? = null
      var state: EstimationState? = null
      var product: com.elsavia.apollo.queries.fragment.EstimationFragment.Product? = null
      // Indexes follow RESPONSE_NAMES, a repeated key overwrites the earlier value, and any other
      // index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used on both the read and the write path because Amount.fromJson rewinds
          // the reader to read the same object a second time.
          0 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = EstimationState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null gives a null product without the object
          // adapter running.
          3 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // amount and id are non-null in the data class, so if their key never appeared, missingField
      // is called with the reader and the field name instead of the fragment being built.
      return com.elsavia.apollo.queries.fragment.EstimationFragment(
        amount = amount ?: missingField(reader, "amount"),
        id = id ?: missingField(reader, "id"),
        state = state,
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EstimationFragment
    ) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      EstimationState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Amount : Adapter<com.elsavia.apollo.queries.fragment.EstimationFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EstimationFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the same object
      reader.rewind()
      // Here the reader is back at the object's first field, so AmountFragment's adapter sees
      // every field of the object, while this adapter kept only __typename.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // __typename comes only from the first pass, so the second pass cannot supply it if it was
      // absent.
      return com.elsavia.apollo.queries.fragment.EstimationFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EstimationFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the AmountFragment fields go into the same JSON
      // object as __typename rather than a nested one.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer,
          customScalarAdapters, value.amountFragment)
    }
  }

  object Product : Adapter<com.elsavia.apollo.queries.fragment.EstimationFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "brand",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EstimationFragment.Product {
      var brand: String? = null
      var label: String? = null
      while (true) {
        // Both fields are optional strings, so a missing key and a JSON null both leave the value
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.EstimationFragment.Product(
        brand = brand,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EstimationFragment.Product
    ) {
      // brand is always written before label, and each is written as null when absent.
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
