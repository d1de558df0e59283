/*
 * Reads and writes a product status fragment with an optional integer code, a required label
 * string and a statusType converted by StatusType_ResponseAdapter. fromJson collects the three
 * fields in whatever order they arrive, then rejects the object if label or statusType is still
 * null. toJson writes code, label and statusType in that order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.StatusType
import com.elsavia.apollo.queries.type.adapter.StatusType_ResponseAdapter

object PurchaseProductStatusFragmentImpl_ResponseAdapter {
  object PurchaseProductStatusFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseProductStatusFragment> {
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "statusType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseProductStatusFragment {
      var code: Int? = null
      var label: String? = null
      var statusType: StatusType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code goes through NullableIntAdapter, so a JSON null or an absent key both leave it
          // null without failing.
          0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> statusType = StatusType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // label is checked before statusType, so an object missing both reports label; after both
      // checks they count as non-null because missingField returns Nothing.
      if (label == null) {
        missingField(reader, "label")
      }
      if (statusType == null) {
        missingField(reader, "statusType")
      }
      return com.elsavia.apollo.queries.fragment.PurchaseProductStatusFragment(
        code = code,
        label = label,
        statusType = statusType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseProductStatusFragment
    ) {
      // code is written even when it is null, so the output always holds all three keys.
      writer.name("code")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("statusType")
      StatusType_ResponseAdapter.toJson(writer, customScalarAdapters, value.statusType)
    }
  }
}
