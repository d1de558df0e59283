/*
 * Reads and writes DeliveryDetailPromiseProductFragment as a flat JSON object of three string
 * fields. fromJson collects focus, promiseLabel and subText in any order and builds the data class
 * once no listed field remains. toJson writes them back in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeliveryDetailPromiseProductFragmentImpl_ResponseAdapter {
  // Adapter for com.elsavia.apollo.queries.fragment.DeliveryDetailPromiseProductFragment
  object DeliveryDetailPromiseProductFragment : Adapter<com.elsavia.apollo.queries.fragment.DeliveryDetailPromiseProductFragment> {
    val RESPONSE_NAMES = listOf("focus", "promiseLabel", "subText")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryDetailPromiseProductFragment {
      // Each starts null, so an absent focus or subText stays null; for example
      // {"promiseLabel":"A"} yields focus = null and subText = null.
      var _focus: String? = null
      var _promiseLabel: String? = null
      var _subText: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _focus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter is used because promiseLabel is non-null, while NullableStringAdapter
          // accepts JSON null for the other two.
          1 -> _promiseLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only promiseLabel is required: if it never appeared, missingField fails instead of
      // returning an object.
      return com.elsavia.apollo.queries.fragment.DeliveryDetailPromiseProductFragment(
        focus = _focus,
        promiseLabel = _promiseLabel ?: missingField(reader, "promiseLabel"),
        subText = _subText
      )
    }

    /**
     * Writes all three names, null values included, in the order focus, promiseLabel, subText.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DeliveryDetailPromiseProductFragment) {
      writer.name("focus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.focus)
      writer.name("promiseLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.promiseLabel)
      writer.name("subText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subText)
    }
  }
}
