/*
 * Reads and writes incident fragment data as JSON. fromJson scans keys with selectName, keeps the
 * openingReasonCode string and stops at any other result; toJson writes that one field back under
 * the same name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PurchaseDetailMkpIncidentFragmentImpl_ResponseAdapter {
  object PurchaseDetailMkpIncidentFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailMkpIncidentFragment> {
    val RESPONSE_NAMES: List<String> = listOf("openingReasonCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailMkpIncidentFragment {
      var openingReasonCode: String? = null

      // A repeated openingReasonCode key overwrites the earlier value, so the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> openingReasonCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // openingReasonCode is not optional: it is fine to throw here
      if (openingReasonCode == null) {
        missingField(reader, "openingReasonCode")
      }

      // missingField never returns normally, so openingReasonCode is a non-null String at this
      // point.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailMkpIncidentFragment(
        openingReasonCode = openingReasonCode
      )
    }

    /**
     * Only the field name and value are written; opening and closing the enclosing object is left
     * to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PurchaseDetailMkpIncidentFragment) {
      writer.name("openingReasonCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.openingReasonCode)
    }
  }
}
