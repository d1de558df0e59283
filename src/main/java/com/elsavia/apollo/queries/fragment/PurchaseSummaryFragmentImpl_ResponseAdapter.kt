/*
 * Converts purchase-summary JSON to and from PurchaseSummaryFragment: the outer adapter reads a
 * details array and a totalAmount object, and hands each element to the nested Detail or
 * TotalAmount adapter. Those two read only __typename. They then rewind the reader to the start of
 * the same object so the SummaryDetailFragment adapter can read it again in full. The two-pass
 * read relies on obj(true) buffering each nested object before these adapters see it. toJson
 * mirrors this layout, writing the fragment's fields into the object that the obj wrapper opens.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Response adapters for the [PurchaseSummaryFragment] data class and its nested data classes
 */
object PurchaseSummaryFragmentImpl_ResponseAdapter {
  /**
   * Response adapter for the [PurchaseSummaryFragment] data class
   */
  object PurchaseSummaryFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment> {
    /**
     * selectName returns an index into this list, and that index picks the branch in fromJson, so
     * the order here must match the when cases.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "details",
      "totalAmount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment {
      var details: List<com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.Detail?>? = null
      var totalAmount: com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.TotalAmount? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value; the loop
      // ends once selectName returns no index from RESPONSE_NAMES.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // details is a JSON array whose elements may be null: [ {…}, null ] gives a two-element
          // list whose second entry is null, while an absent key leaves details null.
          0 -> details = Detail.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> totalAmount = TotalAmount.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A key that never appeared goes to missingField, which raises an error naming that key
      // instead of building a partial object.
      return com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment(
        details = details ?: missingField(reader, "details"),
        totalAmount = totalAmount ?: missingField(reader, "totalAmount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment
    ) {
      // obj(true) wraps each nested adapter in its own JSON object, because those adapters write
      // bare fields only.
      writer.name("details")
      Detail.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.details)
      writer.name("totalAmount")
      TotalAmount.obj(true).toJson(writer, customScalarAdapters, value.totalAmount)
    }
  }

  /**
   * Response adapter for the [PurchaseSummaryFragment.Detail] data class
   */
  object Detail : Adapter<com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.Detail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.Detail {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop has already passed this object's keys, so rewinding lets the fragment adapter
      // parse the whole buffered object from its first key.
      reader.rewind()
      val summaryDetailFragment = SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.Detail(
        __typename = __typename ?: missingField(reader, "__typename"),
        summaryDetailFragment = summaryDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.Detail
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object under no key of their own, flattening
      // them beside __typename.
      SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.toJson(writer, customScalarAdapters, value.summaryDetailFragment)
    }
  }

  /**
   * Response adapter for the [PurchaseSummaryFragment.TotalAmount] data class
   */
  object TotalAmount : Adapter<com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.TotalAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.TotalAmount {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Uses the same two-pass read as Detail: it rewinds, then parses the whole object again with
      // the SummaryDetailFragment adapter.
      reader.rewind()
      val summaryDetailFragment = SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.TotalAmount(
        __typename = __typename ?: missingField(reader, "__typename"),
        summaryDetailFragment = summaryDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment.TotalAmount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.toJson(writer, customScalarAdapters, value.summaryDetailFragment)
    }
  }
}
