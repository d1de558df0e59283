/*
 * Converts DeliveryAdvantageFragment to and from the fields of a JSON object, handing each field
 * to its type's response adapter wrapped with nullable(). fromJson reads keys matched by index in
 * RESPONSE_NAMES and requires none of them. toJson writes both keys in the same order, writing
 * JSON null for missing values. The caller owns opening and closing the surrounding object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.elsavia.apollo.queries.type.AdvantagePromiseType
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.apollo.queries.type.adapter.AdvantagePromiseType_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.ProgramLoyalty_ResponseAdapter

/**
 * Serializes and deserializes [com.elsavia.apollo.queries.fragment.DeliveryAdvantageFragment] from json.
 */
object DeliveryAdvantageFragmentImpl_ResponseAdapter {
  object DeliveryAdvantageFragment : Adapter<com.elsavia.apollo.queries.fragment.DeliveryAdvantageFragment> {
    /**
     * Index 0 feeds advantageType and index 1 feeds eligibleSubscription in fromJson, so this list
     * and the when branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "advantageType",
      "eligibleSubscription"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryAdvantageFragment {
      var advantageType: AdvantagePromiseType? = null
      var eligibleSubscription: ProgramLoyalty? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null instead of passing it to the type adapter, and
          // the cast narrows the wrapped adapter's result to the field's type.
          0 -> advantageType = AdvantagePromiseType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as AdvantagePromiseType?
          1 -> eligibleSubscription = ProgramLoyalty_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as ProgramLoyalty?
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.DeliveryAdvantageFragment(
        advantageType = advantageType,
        eligibleSubscription = eligibleSubscription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DeliveryAdvantageFragment
    ) {
      writer.name("advantageType")
      // A null advantageType is written as an explicit JSON null rather than skipped.
      AdvantagePromiseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.advantageType)

      writer.name("eligibleSubscription")
      ProgramLoyalty_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.eligibleSubscription)
    }
  }
}
