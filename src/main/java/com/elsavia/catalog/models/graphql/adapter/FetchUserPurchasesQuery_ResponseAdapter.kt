/*
 * Maps the purchases query's JSON to FetchUserPurchasesQuery.Data and back. Data reads the
 * findPurchasesByYear array, and FindPurchasesByYear decodes each element in two passes: first
 * __typename, then, after a rewind, PurchaseFragmentImpl_ResponseAdapter over the same object.
 * Each element must be buffered with obj(true) for that second pass to see the fields again.
 * Serialising reverses the chain, and the fragment adapter writes into the object
 * FindPurchasesByYear has started.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchUserPurchasesQuery
import com.elsavia.catalog.models.graphql.fragment.PurchaseFragmentImpl_ResponseAdapter

object FetchUserPurchasesQuery_ResponseAdapter {
  object FindPurchasesByYear : Adapter<FetchUserPurchasesQuery.FindPurchasesByYear> {
    /**
     * The index selectName returns comes from this list, so index 0 below always means
     * "__typename".
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserPurchasesQuery.FindPurchasesByYear {

      var __typename: String? = null
      // Any other index stops reading, and a duplicate __typename key leaves the last value read.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs before the rewind, so a response element missing __typename fails with
      // IllegalStateException and PurchaseFragment is never parsed.
      check(__typename != null) { "__typename was not found" }
      // Read the same object again to fill the fragment fields
      reader.rewind()
      val purchaseFragment = PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.fromJson(reader, customScalarAdapters)

      return FetchUserPurchasesQuery.FindPurchasesByYear(
        __typename = __typename,
        purchaseFragment = purchaseFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserPurchasesQuery.FindPurchasesByYear) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the fragment's fields to the current object with no key of their own, matching the
      // way fromJson reads them.
      PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.toJson(writer, customScalarAdapters, value.purchaseFragment)
    }
  }

  object Data : Adapter<FetchUserPurchasesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "findPurchasesByYear"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserPurchasesQuery.Data {

      var findPurchasesByYear: List<FetchUserPurchasesQuery.FindPurchasesByYear>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) wrapper lets each element be rewound; an empty array gives an
          // empty list.
          0 -> findPurchasesByYear = FindPurchasesByYear.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if findPurchasesByYear never appeared, and smart-casts it to
      // non-null for the return below.
      findPurchasesByYear!!

      return FetchUserPurchasesQuery.Data(
        findPurchasesByYear = findPurchasesByYear
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserPurchasesQuery.Data) {
      writer.name("findPurchasesByYear")
      // Keeps the same obj(true).list() chain as fromJson so serialised data decodes the same way.
      FindPurchasesByYear.obj(true).list().toJson(writer, customScalarAdapters, value.findPurchasesByYear)
    }
  }
}
