/*
 * Reads and writes CartFidelityFragment JSON for Apollo. fromJson collects "hasLoyalty" and
 * "canEarn" into nullable slots while scanning the object, then requires both before building the
 * fragment. toJson writes them back as plain booleans. Both use the non-null BooleanAdapter, which
 * expects an actual true or false for each key.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object CartFidelityFragmentImpl_ResponseAdapter {
  public object CartFidelityFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.CartFidelityFragment> {
    /**
     * Index 0 is hasLoyalty and index 1 is canEarn, and the when branches in fromJson depend on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "hasLoyalty",
      "canEarn"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CartFidelityFragment {
      var _hasLoyalty: Boolean? = null
      var _canEarn: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasLoyalty = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _canEarn = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A slot left null means its key never appeared. For {"hasLoyalty":true} alone, canEarn is
      // null here, so missingField raises an error naming "canEarn".
      return com.elsavia.data.models.graphql.fragment.CartFidelityFragment(
        hasLoyalty = _hasLoyalty ?: missingField(reader, "hasLoyalty"),
        canEarn = _canEarn ?: missingField(reader, "canEarn")
      )
    }

    /**
     * Writes two pairs without opening or closing an object, so the caller must already have one
     * open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CartFidelityFragment
    ) {
      writer.name("hasLoyalty")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLoyalty)
      writer.name("canEarn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canEarn)
    }
  }
}
