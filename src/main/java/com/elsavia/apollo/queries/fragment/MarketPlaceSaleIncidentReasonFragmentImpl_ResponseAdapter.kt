/*
 * Converts an incident reason between JSON and its class. Both fields are strings, and both are
 * required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MarketPlaceSaleIncidentReasonFragmentImpl_ResponseAdapter {
  object MarketPlaceSaleIncidentReasonFragment : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonFragment> {
    /**
     * Index 0 maps to `code` and index 1 maps to `label`; the `when` below relies on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "code",
        "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonFragment {
      var _code: String? = null
      var _label: String? = null
      // Fields may arrive in either order, and the loop ends when selectName matches neither name.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field never appeared, missingField fails the parse instead of building a partial
      // object.
      return com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonFragment(
        code = _code ?: missingField(reader, "code"),
        label = _label ?: missingField(reader, "label")
      )
    }

    /**
     * Writes `code` and then `label` into an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
  
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
