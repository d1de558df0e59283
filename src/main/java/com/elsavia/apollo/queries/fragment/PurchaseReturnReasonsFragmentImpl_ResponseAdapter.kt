/*
 * Converts PurchaseReturnReasonsFragment to and from JSON through Apollo's Adapter interface,
 * reading and writing its one options field as a list of non-null strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object PurchaseReturnReasonsFragmentImpl_ResponseAdapter {
  object PurchaseReturnReasonsFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseReturnReasonsFragment> {
    /**
     * The order of names sets the index selectName returns, so 0 here matches the 0 branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseReturnReasonsFragment {
      var options: List<String>? = null
      while (true) {
        // Any result other than 0 ends the loop; for {"options":["a","b"]} options becomes [a, b].
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> options = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without options, such as {}, fails here; missingField never returns, which lets
      // options pass as non-null below.
      if (options == null) missingField(reader, "options")

      return com.elsavia.apollo.queries.fragment.PurchaseReturnReasonsFragment(
          options = options
      )
    }

    override  fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.PurchaseReturnReasonsFragment
    ) {
      writer.name("options")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
