/*
 * Reads and writes the code, isSelected and label fields of one option object, and all three are
 * required. The color and rating adapters call it after rewinding their reader, so it reads the
 * same object they have just parsed. Their toJson methods call it to append these three names to
 * the object they are writing.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object SearchChoiceFacetOptionFragmentImpl_ResponseAdapter {
  object SearchChoiceFacetOptionFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "isSelected",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionFragment {
      var code: String? = null
      var isSelected: Boolean? = null
      var label: String? = null
      // Fields can arrive in any order; each selectName result picks a branch by its position in
      // RESPONSE_NAMES, and any other index ends the loop.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing field throws through missingField rather than taking a default, so isSelected
      // false must be present explicitly.
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionFragment(
        code = code ?: missingField(reader, "code"),
        isSelected = isSelected ?: missingField(reader, "isSelected"),
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionFragment
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("isSelected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
