/*
 * Converts the JSON response of PurchaseCancellationReasonsQuery into its Data model and back.
 * Data reads the one top-level field and passes its object to PurchaseCancellationReasons through
 * a buffered object wrapper. That adapter takes __typename, rewinds to the start of the same
 * object and lets the fragment adapter read the rest. Writing follows the same nesting, with the
 * fragment's fields placed after __typename in one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.PurchaseCancellationReasonsQuery
import com.elsavia.apollo.queries.fragment.PurchaseCancellationReasonsFragmentImpl_ResponseAdapter

public object PurchaseCancellationReasonsQuery_ResponseAdapter {
  public object PurchaseCancellationReasons : Adapter<PurchaseCancellationReasonsQuery.PurchaseCancellationReasons> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseCancellationReasonsQuery.PurchaseCancellationReasons {
      var __typename: String? = null
      // Loops until selectName returns anything but 0, which this adapter treats as the end of the
      // object; a repeated __typename overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object again
      reader.rewind()
      // Depends on the rewind above: the loop has already consumed the object's names, so without
      // it the fragment adapter would start past them.
      val purchaseCancellationReasonsFragment =
          PurchaseCancellationReasonsFragmentImpl_ResponseAdapter.PurchaseCancellationReasonsFragment.fromJson(reader, customScalarAdapters)
      return PurchaseCancellationReasonsQuery.PurchaseCancellationReasons(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseCancellationReasonsFragment = purchaseCancellationReasonsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseCancellationReasonsQuery.PurchaseCancellationReasons) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseCancellationReasonsFragmentImpl_ResponseAdapter.PurchaseCancellationReasonsFragment.toJson(writer, customScalarAdapters, value.purchaseCancellationReasonsFragment)
    }
  }

  public object Data : Adapter<PurchaseCancellationReasonsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("purchaseCancellationReasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseCancellationReasonsQuery.Data {
      var purchaseCancellationReasons: PurchaseCancellationReasonsQuery.PurchaseCancellationReasons? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the adapter so it opens and closes the nested object and buffers it,
          // which is what lets the inner rewind return to the object's start.
          0 -> purchaseCancellationReasons =
              PurchaseCancellationReasons.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseCancellationReasonsQuery.Data(
        purchaseCancellationReasons = purchaseCancellationReasons ?: missingField(reader, "purchaseCancellationReasons")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseCancellationReasonsQuery.Data) {
      writer.name("purchaseCancellationReasons")
      // The same buffered wrapper supplies the nested object's braces, so the inner toJson writes
      // only names and values.
      PurchaseCancellationReasons.obj(true).toJson(writer, customScalarAdapters, value.purchaseCancellationReasons)
    }
  }
}
