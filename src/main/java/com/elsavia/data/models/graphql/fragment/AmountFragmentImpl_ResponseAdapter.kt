/*
 * Converts the AmountFragment model to and from JSON for the GraphQL client. fromJson reads the
 * "value" and "currencyCode" fields by their index in RESPONSE_NAMES and then builds the model,
 * while toJson writes the same two fields back in that order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object AmountFragmentImpl_ResponseAdapter {
  internal object AmountFragment : Adapter<com.elsavia.data.models.graphql.fragment.AmountFragment> {
    val RESPONSE_NAMES: List<String>  = listOf("value", 
        "currencyCode")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AmountFragment {
      var value: Double? = null
      var currencyCode: String? = null
      // Each pass reads one field. The loop ends once selectName gives an index outside 0 and 1,
      // so the two fields may arrive in either order.
      while(true) {
        when ( reader.selectName(RESPONSE_NAMES)) {
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that never appeared is still null here, and missingField then fails the parse
      // rather than building a partial model.
      return com.elsavia.data.models.graphql.fragment.AmountFragment(
        value = value ?: missingField(reader, "value"),
        currencyCode = currencyCode ?: missingField(reader, "currencyCode")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AmountFragment
    ) {
      // Only name/value pairs are written, so an enclosing object must already be open on the
      // writer.
      writer.name("value") 
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("currencyCode") 
      StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }
}
