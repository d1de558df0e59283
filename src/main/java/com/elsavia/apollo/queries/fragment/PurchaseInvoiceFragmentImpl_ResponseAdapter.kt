/*
 * Reads and writes an invoice fragment as a JSON object with two required strings, pdf and
 * sequenceId. fromJson accepts them in any order, while toJson always writes pdf first.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PurchaseInvoiceFragmentImpl_ResponseAdapter {
  object PurchaseInvoiceFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseInvoiceFragment> {
    val RESPONSE_NAMES: List<String> = listOf("pdf", "sequenceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseInvoiceFragment {
      var pdf: String? = null
      var sequenceId: String? = null
      while (true) {
        // Branches 0 and 1 follow RESPONSE_NAMES; any other selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pdf = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sequenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both checks run after the loop and pdf is checked first, so an object lacking both fields
      // reports pdf. Because missingField returns Nothing, both locals are non-null at the
      // constructor call.
      if (pdf == null) {
        missingField(reader, "pdf")
      }
      if (sequenceId == null) {
        missingField(reader, "sequenceId")
      }
      return com.elsavia.apollo.queries.fragment.PurchaseInvoiceFragment(
        pdf = pdf,
        sequenceId = sequenceId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseInvoiceFragment
    ) {
      writer.name("pdf")
      StringAdapter.toJson(writer, customScalarAdapters, value.pdf)
      writer.name("sequenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sequenceId)
    }
  }
}
