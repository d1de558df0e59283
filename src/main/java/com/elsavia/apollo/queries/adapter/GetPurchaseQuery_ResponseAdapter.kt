/*
 * Converts the JSON response of the purchase query into GetPurchaseQuery.Data and back. Data reads
 * the single "getPurchase" key and passes its object to GetPurchase. GetPurchase takes
 * "__typename" itself, then rewinds so the purchase detail fragment adapter can read every field
 * of that same object. Writing runs the same path: "__typename" first, then the fragment's fields
 * added to the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetPurchaseQuery
import com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragmentImpl_ResponseAdapter

object GetPurchaseQuery_ResponseAdapter {
  // ---------------------------------------------------------------------------------------------
  //  For each operation a Data adapter knowing how to map json to its `data` and vice versa.
  // ---------------------------------------------------------------------------------------------

  object Data : Adapter<GetPurchaseQuery.Data> {
    /**
     * Index 0 of this list is the only case the read loop acts on; any other index from selectName
     * ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "getPurchase"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetPurchaseQuery.Data {
      var _getPurchase: GetPurchaseQuery.GetPurchase? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is nullable, so a JSON null gives a null getPurchase; obj(true) buffers the
          // object so that GetPurchase can rewind it.
          0 -> _getPurchase = GetPurchase.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without the "getPurchase" key leaves _getPurchase null, and no missingField
      // error is raised for it.
      return GetPurchaseQuery.Data(
        _getPurchase
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPurchaseQuery.Data) {
      writer.name("getPurchase")
      // A null getPurchase is written as a JSON null through the nullable wrapper.
      GetPurchase.obj(true).nullable().toJson(writer, customScalarAdapters, value.getPurchase)
    }
  }

  object GetPurchase : Adapter<GetPurchaseQuery.GetPurchase> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetPurchaseQuery.GetPurchase {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the inlined instance
      reader.rewind()
      // The rewind just before this call needs the buffered reader from obj(true). It returns to
      // the start of the object, so the fragment adapter sees "__typename" and every other field,
      // not only what follows.
      val purchaseDetailResponseFragment = PurchaseDetailResponseFragmentImpl_ResponseAdapter.PurchaseDetailResponseFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)

      // If the loop never found "__typename", missingField throws rather than building an object
      // without it.
      return GetPurchaseQuery.GetPurchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailResponseFragment = purchaseDetailResponseFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPurchaseQuery.GetPurchase) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first: the fragment adapter adds its own fields to the object that
      // already holds "__typename".
      PurchaseDetailResponseFragmentImpl_ResponseAdapter.PurchaseDetailResponseFragment.toJson(writer, customScalarAdapters, value.purchaseDetailResponseFragment)
    }
  }
}
