/*
 * Reads and writes an invoice fragment's id and url as plain JSON fields. The Invoice adapter
 * calls it after rewinding, so it receives the whole invoice object and picks out only these two
 * names.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SupportItemInvoiceFragmentImpl_ResponseAdapter {
  object SupportItemInvoiceFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportItemInvoiceFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemInvoiceFragment {
      var id: String? = null
      var url: String? = null
      // Keys such as __typename match neither name and are not stored; if id or url repeats, the
      // last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is absent, missingField raises an error; no default is filled in.
      return com.elsavia.apollo.queries.fragment.SupportItemInvoiceFragment(
        id = id ?: missingField(reader, "id"),
        url = url ?: missingField(reader, "url"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportItemInvoiceFragment
    ) {
      // No beginObject here: the fields are written into the object the caller has open, next to
      // __typename.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
