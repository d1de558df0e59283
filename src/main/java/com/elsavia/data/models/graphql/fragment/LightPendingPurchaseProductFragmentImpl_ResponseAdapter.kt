/*
 * Converts a pending purchase product between JSON and the LightPendingPurchaseProductFragment
 * model in both directions. The outer adapter reads __typename, quantity, label and status by
 * name. It then rewinds the reader so the GenericPurchaseProductFragment adapter can read the same
 * object again. The Status adapter does the same for the nested status object, handing it to the
 * PurchaseProductStatusFragment adapter. Writing mirrors this: each adapter writes its own keys
 * first and then the nested fragment's keys into the same object.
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

public object LightPendingPurchaseProductFragmentImpl_ResponseAdapter {
  public object LightPendingPurchaseProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment> {
    /**
     * The order matters because selectName returns an index into this list, and the when branches
     * below match on that index (0 is __typename, 3 is status).
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "quantity", "label", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment {
      var __typename: String? = null
      var quantity: Int? = null
      var label: String? = null
      var status: com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment.Status? = null
      // Loops until selectName gives a result outside 0..3, which ends reading of the known
      // fields; quantity and label may stay null, but __typename and status must have been seen.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the status object in memory, so the Status adapter can rewind within
          // it.
          3 -> status = Status.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader returns to the start of the object so the generic fragment adapter sees every
      // field again, including the ones already consumed above.
      val _t: com.elsavia.data.models.graphql.fragment.GenericPurchaseProductFragment = reader.rewind().let {
        GenericPurchaseProductFragmentImpl_ResponseAdapter.GenericPurchaseProductFragment.fromJson(reader, customScalarAdapters)}
      // A null __typename or status means that key never appeared, and missingField throws instead
      // of building an incomplete model.
      return com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        quantity = quantity,
        label = label,
        status = status ?: missingField(reader, "status"),
        genericPurchaseProductFragment = _t
      )
    }

    /**
     * Writes only keys and values; the obj() wrapper around this adapter opens and closes the JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("status")
      Status.obj(true).toJson(writer, customScalarAdapters, value.status)
      // The generic fragment writes its own keys into the same object, so both models come out as
      // one flat JSON object.
      GenericPurchaseProductFragmentImpl_ResponseAdapter.GenericPurchaseProductFragment.toJson(writer, customScalarAdapters, value.genericPurchaseProductFragment)
    }
  }

  public object Status :
      Adapter<com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses the same rewind as the outer adapter, so the status fragment rereads the status
      // object from its first field.
      val _t: com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment =
          reader.rewind().let {
            PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.fromJson(reader,
            customScalarAdapters)}
      return com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment.Status(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseProductStatusFragment = _t
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.toJson(writer, customScalarAdapters, value.purchaseProductStatusFragment)
    }
  }
}
