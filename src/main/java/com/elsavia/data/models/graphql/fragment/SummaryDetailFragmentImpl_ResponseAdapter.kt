/*
 * Reads and writes the summary-detail fragment, whose optional amount object carries both its
 * __typename and the fields of the amount fragment. The outer adapter hands amount to the Amount
 * adapter through a buffered, nullable wrapper. Amount first picks out __typename, then rewinds
 * and lets the amount fragment adapter read the same object again.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SummaryDetailFragmentImpl_ResponseAdapter {
  object SummaryDetailFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.SummaryDetailFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SummaryDetailFragment {
      var amount: com.elsavia.data.models.graphql.fragment.SummaryDetailFragment.Amount? = null
      var label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Amount.fromJson can rewind it, and nullable
          // turns a JSON null into null.
          0 -> amount = Amount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // amount gets no missingField check, so an absent or null amount becomes null, while an
      // absent label fails.
      return com.elsavia.data.models.graphql.fragment.SummaryDetailFragment(
        amount = amount,
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SummaryDetailFragment) {
      writer.name("amount")
      // This mirrors the read side: a null amount is written as JSON null, and otherwise the
      // wrapper opens the nested object around Amount.toJson.
      Amount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.amount)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  object Amount :
      Adapter<com.elsavia.data.models.graphql.fragment.SummaryDetailFragment.Amount> {
    /**
     * Only __typename is listed here, and every other key is left for the amount fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SummaryDetailFragment.Amount {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the reader to the start of the buffered object, so the fragment adapter sees
      // every key, including those the loop above passed over.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SummaryDetailFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SummaryDetailFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, without a nested
      // object, matching how fromJson reads them from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
