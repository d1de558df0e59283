/*
 * Reads and writes a PurchaseCancellationReasonsFragment, whose only field, options, is a JSON
 * list of strings. fromJson reads names until selectName returns anything other than 0 and then
 * requires that options was seen. toJson writes the name and the list into an object that the
 * caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object PurchaseCancellationReasonsFragmentImpl_ResponseAdapter {
  object PurchaseCancellationReasonsFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseCancellationReasonsFragment> {
    val RESPONSE_NAMES: List<String> = listOf("options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseCancellationReasonsFragment {
      // Stays null if the name options never came up, which makes the return fail through
      // missingField. An empty JSON array is still read and gives an empty list.
      var _options: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and passes each element to StringAdapter.
          0 -> _options = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.PurchaseCancellationReasonsFragment(
        options = _options ?: missingField(reader, "options")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseCancellationReasonsFragment,
    ) {
      writer.name("options")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
