/*
 * Reads and writes PurchaseInvoiceFragment JSON with Apollo's streaming reader and writer.
 * fromJson collects sequenceId and pdf in whatever order they arrive, and it fails if either one
 * is absent. toJson always writes both keys, sequenceId first.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "REDUNDANT_NULLABLE")
internal object PurchaseInvoiceFragmentImpl_ResponseAdapter {
  object PurchaseInvoiceFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sequenceId",
      "pdf"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment {
      var _sequenceId: String? = null
      var _pdf: String? = null
      // The loop ends on the first selectName result other than 0 or 1. A repeated key keeps its
      // last value.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pdf = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are non-null strings, so a key that never appeared makes missingField throw
      // instead of building a partial model.
      return com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment(
         sequenceId = _sequenceId ?: missingField(reader, "sequenceId"),
         pdf = _pdf ?: missingField(reader, "pdf")
      )
    }

    /**
     * Only the keys are written here. The object brackets come from whatever adapter wraps this
     * one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment) {
      writer.name("sequenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sequenceId)
      writer.name("pdf")
      StringAdapter.toJson(writer, customScalarAdapters, value.pdf)
    }
  }
}
