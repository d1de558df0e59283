/*
 * Converts a breadcrumb JSON object to ProductBreadcrumbFragment and back, reading label and level
 * in any order and writing them in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductBreadcrumbFragmentImpl_ResponseAdapter {
  object ProductBreadcrumbFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductBreadcrumbFragment> {
    /**
     * Index 0 or 1 from selectName selects the label or level branch in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("label", "level")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductBreadcrumbFragment {
      // Both fields are nullable, so an absent key or JSON null just leaves null and no
      // missingField check is needed; for example {"level":2} gives label null and level 2.
      var _label: String? = null
      var _level: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.elsavia.apollo.queries.fragment.ProductBreadcrumbFragment(
        label = _label,
        level = _level
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductBreadcrumbFragment
    ) {
      // Always writes both keys, emitting JSON null for a null value.
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
    }
  }
}
