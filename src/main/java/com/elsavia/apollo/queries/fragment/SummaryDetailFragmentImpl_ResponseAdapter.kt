/*
 * Converts summary detail objects between JSON and SummaryDetailFragment, using a nested adapter
 * for the optional amount. The amount object is read twice: first for its __typename, then, after
 * a rewind, by the AmountFragment adapter. For that reason SummaryDetailFragment wraps Amount in
 * obj(true), which buffers the object. On output, __typename and the fragment's fields go into one
 * flat object rather than a nested one.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SummaryDetailFragmentImpl_ResponseAdapter {

  object Amount : Adapter<com.elsavia.apollo.queries.fragment.SummaryDetailFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SummaryDetailFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again from the start for the fragment fields
      reader.rewind()
      // The rewind depends on the buffered reader that obj(true) supplies in
      // SummaryDetailFragment.fromJson. The fragment adapter then reads its own fields from the
      // same object.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment has been parsed, so a missing __typename is
      // reported only if the fragment adapter read the object without failing first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SummaryDetailFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SummaryDetailFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call here, because the fragment adapter writes its fields directly beside
      // __typename in the current object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  object SummaryDetailFragment : Adapter<com.elsavia.apollo.queries.fragment.SummaryDetailFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SummaryDetailFragment {
      var amount: com.elsavia.apollo.queries.fragment.SummaryDetailFragment.Amount? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Whether amount is JSON null or absent, it stays null, because nullable() accepts null
          // and only label is checked afterwards.
          0 -> amount = Amount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (label == null) {
        missingField(reader, "label")
      }
      return com.elsavia.apollo.queries.fragment.SummaryDetailFragment(
        amount = amount,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SummaryDetailFragment,
    ) {
      writer.name("amount")
      Amount.obj(true).nullable().toJson(writer, customScalarAdapters, value.amount)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
