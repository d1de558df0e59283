/*
 * Converts GenericStickerFragment values to and from JSON, field by field. fromJson accepts the
 * fields in whatever order the reader presents them. It matches each name to its index in
 * RESPONSE_NAMES, then builds the fragment. toJson writes the same four fields back in list order.
 * Only code is required; url and both dates may be null or absent.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "UNUSED_VARIABLE",
  "RedundantExplicitType",
  "CanBeVal",
  "RemoveEmptyBlocks"
)
object GenericStickerFragmentImpl_ResponseAdapter {
  object GenericStickerFragment : Adapter<com.elsavia.apollo.queries.fragment.GenericStickerFragment> {
    /**
     * Positions matter: selectName returns an index into this list, so reordering it means
     * changing the when branches in fromJson to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "url", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.GenericStickerFragment {
      var code: String? = null
      var url: String? = null
      var startDate: BLGLocalDate? = null
      var endDate: BLGLocalDate? = null

      // Keeps reading until selectName gives an index outside 0..3, which ends the reading of this
      // object's fields.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null date into a Kotlin null before BLGLocalDateAdapter would
          // see it.
          2 -> startDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A reply without code leaves it null here. missingField does not return normally, so past
      // this check code is non-null for the constructor.
      if (code == null) {
        missingField(reader, "code")
      }
      return com.elsavia.apollo.queries.fragment.GenericStickerFragment(
        code = code,
        url = url,
        startDate = startDate,
        endDate = endDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.GenericStickerFragment
    ) {
      // Writes only name/value pairs and never opens or closes an object, so the caller must
      // already have begun the enclosing JSON object.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("startDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
    }
  }
}
