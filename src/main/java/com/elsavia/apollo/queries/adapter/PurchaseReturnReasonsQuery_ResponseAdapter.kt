/*
 * Reads and writes the response of PurchaseReturnReasonsQuery. Data picks out the required
 * purchaseReturnReasons object and hands it to PurchaseReturnReasons under a buffered object
 * wrapper. That adapter reads __typename, rewinds and reads the same object a second time through
 * the return-reasons fragment adapter, and toJson writes both parts into one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.PurchaseReturnReasonsQuery
import com.elsavia.apollo.queries.fragment.PurchaseReturnReasonsFragmentImpl_ResponseAdapter

public object PurchaseReturnReasonsQuery_ResponseAdapter {
  public object PurchaseReturnReasons : Adapter<PurchaseReturnReasonsQuery.PurchaseReturnReasons> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseReturnReasonsQuery.PurchaseReturnReasons {
      var __typename: String? = null
      // Any selectName result other than 0 ends the loop; if __typename occurs twice, the later
      // value is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object again
      reader.rewind()
      // Works only because of the rewind: the fragment adapter needs to see the object from its
      // first name again.
      val purchaseReturnReasonsFragment =
          PurchaseReturnReasonsFragmentImpl_ResponseAdapter.PurchaseReturnReasonsFragment.fromJson(reader, customScalarAdapters)
      // If __typename was absent, missingField throws here, after the fragment has already been
      // parsed.
      return PurchaseReturnReasonsQuery.PurchaseReturnReasons(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseReturnReasonsFragment = purchaseReturnReasonsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseReturnReasonsQuery.PurchaseReturnReasons) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseReturnReasonsFragmentImpl_ResponseAdapter.PurchaseReturnReasonsFragment.toJson(writer, customScalarAdapters, value.purchaseReturnReasonsFragment)
    }
  }

  public object Data : Adapter<PurchaseReturnReasonsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("purchaseReturnReasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseReturnReasonsQuery.Data {
      var purchaseReturnReasons: PurchaseReturnReasonsQuery.PurchaseReturnReasons? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) wrapper is what allows the rewind inside
          // PurchaseReturnReasons.fromJson.
          0 -> purchaseReturnReasons =
              PurchaseReturnReasons.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseReturnReasonsQuery.Data(
        purchaseReturnReasons = purchaseReturnReasons ?: missingField(reader, "purchaseReturnReasons")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseReturnReasonsQuery.Data) {
      writer.name("purchaseReturnReasons")
      // The wrapper adds the enclosing braces around the nested value, matching how fromJson reads
      // it.
      PurchaseReturnReasons.obj(true).toJson(writer, customScalarAdapters, value.purchaseReturnReasons)
    }
  }
}
