/*
 * Decodes and encodes a characteristics group whose details list nests the characteristic details
 * fragment. The group adapter reads label, code and the details array, and passes each array
 * element to the Detail adapter through obj(true).list(). Detail reads __typename, rewinds the
 * same element and lets CharacteristicDetailsFragmentImpl_ResponseAdapter read the fragment's
 * fields. The typename and those fields therefore share one flat JSON object, and toJson writes
 * them back the same way.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CharacteristicsGroupFragmentImpl_ResponseAdapter {
  object CharacteristicsGroupFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "code",
      "details"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment {
      var _label: String? = null
      var _code: String? = null
      var _details: List<com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment.Detail>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered reader for each element, which the rewind in
          // Detail.fromJson depends on. list() reads a JSON array, so an empty array gives an
          // empty list, not a missing field.
          2 -> _details = Detail.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so an absent label, code or details throws instead of
      // producing a partly filled group.
      return com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment(
          _label ?: missingField(reader, "label"), _code ?: missingField(reader, "code"),
          _details ?: missingField(reader, "details"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment,
    ) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("details")
      Detail.obj(true).list().toJson(writer, customScalarAdapters,
          value.details)
    }
  }

  object Detail :
      Adapter<com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment.Detail> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment.Detail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the element lets the fragment adapter see every key again,
      // including any that the __typename loop stepped over. Without it, the fragment read would
      // continue from wherever that loop stopped.
      reader.rewind()
      val characteristicDetailsFragment =
          CharacteristicDetailsFragmentImpl_ResponseAdapter.CharacteristicDetailsFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment.Detail(
          __typename ?: missingField(reader, "__typename"),
          characteristicDetailsFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment.Detail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written into the same open object right after __typename. The output is
      // one flat object, which matches the rewind-based read.
      CharacteristicDetailsFragmentImpl_ResponseAdapter.CharacteristicDetailsFragment.toJson(writer,
          customScalarAdapters, value.characteristicDetailsFragment)
    }
  }
}
