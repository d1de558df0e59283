/*
 * Converts pending purchase product fragment data between JSON and its model, in both directions.
 * fromJson reads this object's own fields, rewinds the reader, and passes the same object to the
 * generic fragment adapter. Status follows the same pattern with the status fragment adapter.
 * toJson writes the flat fields, then lets each nested fragment adapter add its fields to the same
 * JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object PendingPurchaseProductFragmentImpl_ResponseAdapter {
  public object PendingPurchaseProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment> {
    /**
     * Indexes in this list are the values selectName returns, so the order must match the when
     * branches in fromJson; adding a field means changing both.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "quantity",
      "label",
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment {
      var __typename: String? = null
      var quantity: Int? = null
      var label: String? = null
      var status: com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment.Status? = null
      // selectName gives the index of the next listed field, and any other result ends the loop.
      // An absent quantity or label simply stays null, so {"__typename":"X","status":{...}} yields
      // quantity = null and label = null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the status object, which the rewind inside Status.fromJson relies
          // on.
          3 -> status = Status.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested fragment reads its fields from the start of the same object
      reader.rewind()
      // Runs after the rewind so the generic adapter scans this object from its first field, not
      // from where the loop above stopped.
      val genericPurchaseProductFragment = GenericPurchaseProductFragmentImpl_ResponseAdapter.GenericPurchaseProductFragment.fromJson(reader, customScalarAdapters)
      // missingField does not return, which lets the non-null constructor parameters accept these
      // locals; these checks run only after the nested fragment has been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (status == null) {
        missingField(reader, "status")
      }
      return com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment(
        __typename = __typename,
        quantity = quantity,
        label = label,
        status = status,
        genericPurchaseProductFragment = genericPurchaseProductFragment
      )
    }

    /**
     * Writes no beginObject or endObject, so the caller must already have opened the JSON object;
     * the generic fragment's fields go into that same object after status.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("status")
      Status.obj(true).toJson(writer, customScalarAdapters, value.status)
      GenericPurchaseProductFragmentImpl_ResponseAdapter.GenericPurchaseProductFragment.toJson(writer, customScalarAdapters, value.genericPurchaseProductFragment)
    }
  }

  /**
   * Reads and writes the status object, which holds only __typename itself and takes the rest from
   * the status fragment.
   */
  public object Status :
      Adapter<com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment.Status> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment.Status {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested fragment reads its fields from the start of the same object
      reader.rewind()
      val purchaseProductStatusFragment = PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment.Status(
        __typename = __typename,
        purchaseProductStatusFragment = purchaseProductStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.toJson(writer, customScalarAdapters, value.purchaseProductStatusFragment)
    }
  }
}
