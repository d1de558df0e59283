/*
 * Reads and writes LegalWarrantyFragment JSON, matching duration and includeMovement by their
 * index in RESPONSE_NAMES. fromJson stops at the first selectName result outside 0..1 and then
 * demands both values. toJson writes both values in the same order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object LegalWarrantyFragmentImpl_ResponseAdapter {
  // Fragment LegalWarrantyFragment
  object LegalWarrantyFragment : Adapter<com.elsavia.data.models.graphql.fragment.LegalWarrantyFragment> {
    /**
     * Position 0 feeds duration and position 1 feeds includeMovement in fromJson, so this list and
     * the branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("duration", "includeMovement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LegalWarrantyFragment {
      var duration: Int? = null
      var includeMovement: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          // includeMovement uses the non-null BooleanAdapter, unlike earnTomorrow in
          // JackpotFragment, which uses NullableBooleanAdapter.
          1 -> includeMovement = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each missing field throws through missingField, so a returned object always carries both
      // duration and includeMovement.
      if (duration == null) {
        missingField(reader, "duration")
      }
      if (includeMovement == null) {
        missingField(reader, "includeMovement")
      }
      return com.elsavia.data.models.graphql.fragment.LegalWarrantyFragment(
        duration = duration,
        includeMovement = includeMovement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LegalWarrantyFragment
    ) {
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("includeMovement")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeMovement)
    }
  }
}
