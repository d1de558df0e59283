/*
 * Converts purchase summary JSON to and from PurchaseSummaryFragment. The top adapter reads
 * details and totalAmount through the Detail and TotalAmount adapters, wrapped with obj(true) so
 * that each nested object is buffered. Those two adapters read their __typename, rewind to the
 * start of the same object and pass the whole object to the SummaryDetailFragment adapter. Writing
 * mirrors this, so the fragment's fields sit beside __typename in each nested object rather than
 * under a key of their own.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PurchaseSummaryFragmentImpl_ResponseAdapter {
  object PurchaseSummaryFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment> {
    /**
     * Order matters here: selectName returns 0 for details and 1 for totalAmount, which matches
     * the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("details", "totalAmount")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment {
      var _details: List<com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.Detail?>? = null
      var _totalAmount: com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.TotalAmount? = null
      // Fields may arrive in any order. A repeated key overwrites the earlier value, and any
      // result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is a list of nullable entries, so [{...}, null] yields two elements, the second
          // one null. obj(true) buffers each entry so that the Detail adapter can rewind it.
          0 -> _details = Detail.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> _totalAmount = TotalAmount.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so past these two checks both values are non-null, which the
      // constructor call below needs.
      if (_details == null) {
        missingField(reader, "details")
      }
      if (_totalAmount == null) {
        missingField(reader, "totalAmount")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment(
        details = _details,
        totalAmount = _totalAmount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment,
    ) {
      writer.name("details")
      Detail.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.details)
      writer.name("totalAmount")
      TotalAmount.obj(true).toJson(writer, customScalarAdapters, value.totalAmount)
    }
  }

  object Detail : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.Detail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.Detail {
      var __typename: String? = null

      // Reading goes on while the next listed name is __typename. The first other result stops the
      // loop, and __typename stays null if it never appeared.
      var hasBeenReaded: Boolean
      do {
        hasBeenReaded = true
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else hasBeenReaded = false
      } while (hasBeenReaded)

      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // This reads the fragment fields from the rewound object, so __typename is seen again.
      // Rewinding works on the buffered reader that obj(true) in the parent adapter supplies.
      val summaryDetailFragment = SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.Detail(
          __typename = __typename ?: missingField(reader, "__typename"),
          summaryDetailFragment = summaryDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.Detail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the fragment's fields go into this same object next to
      // __typename.
      SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.toJson(writer, customScalarAdapters, value.summaryDetailFragment)
    }
  }

  /**
   * Reads the same way as Detail: __typename first, then a rewind and the fragment adapter over
   * the whole object.
   */
  object TotalAmount : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.TotalAmount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.TotalAmount {
      var __typename: String? = null

      var hasBeenReaded: Boolean
      do {
        hasBeenReaded = true
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else hasBeenReaded = false
      } while (hasBeenReaded)

      // The fragment fields are read from the same object, so start over
      reader.rewind()
      val summaryDetailFragment = SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.TotalAmount(
          __typename = __typename ?: missingField(reader, "__typename"),
          summaryDetailFragment = summaryDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment.TotalAmount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SummaryDetailFragmentImpl_ResponseAdapter.SummaryDetailFragment.toJson(writer, customScalarAdapters, value.summaryDetailFragment)
    }
  }
}
