/*
 * Converts between JSON and DeliveryModeFragment: fromJson reads two string fields by their index
 * in RESPONSE_NAMES and requires both, and toJson writes them back in the same order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object DeliveryModeFragmentImpl_ResponseAdapter {
  public object DeliveryModeFragment : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModeFragment> {
    /**
     * Order matters here: selectName returns the position in this list, and the when branches in
     * fromJson rely on code being at 0 and label at 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.DeliveryModeFragment {
      var code: String? = null
      var label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object holding only code ends the loop with label still null, so the second check
      // fails. missingField never returns, which lets the constructor take both values as
      // non-null.
      if (code == null) {
        missingField(reader, "code")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      return com.elsavia.data.models.graphql.fragment.DeliveryModeFragment(
        code = code,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModeFragment,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
