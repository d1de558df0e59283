/*
 * Converts the JSON of an installation service category, a code plus a list of values, to and from
 * its data class. The outer adapter reads code with the string adapter and passes values to Value,
 * wrapped in obj(true) and list(). Each Value reads __typename, rewinds its buffered object and
 * lets the installation service adapter read that same object again. Writing follows the same
 * path, so each value's JSON object holds __typename next to the service fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InstallationServiceCategoryFragmentImpl_ResponseAdapter {
  object InstallationServiceCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment> {
    /**
     * Keys are matched by their index in this list, so the numbered when branches below must
     * follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment {
      var code: String? = null
      var values: List<com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment.Value>? = null
      // selectName returns the index of the next listed key and -1 once none is left, which breaks
      // the loop; if a key repeats, the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter
              .fromJson(reader, customScalarAdapters)
          1 -> values = Value.obj(true)
              .list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its variable null, and missingField then throws instead
      // of building a partial object.
      return com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment (
        code = code ?: missingField(reader, "code"),
        values = values ?: missingField(reader, "values")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("values")
      // obj(true) opens and closes one JSON object per element and buffers it, which
      // Value.fromJson needs for its rewind.
      Value.obj(true)
              .list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object Value : Adapter<com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment.Value {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the service fragment adapter read the same buffered object from its start,
      // so {"__typename":"T","offerId":"1",...} yields __typename T and a fragment whose offerId
      // is 1.
      reader.rewind()
      val installationServiceFragment = InstallationServiceFragmentImpl_ResponseAdapter.InstallationServiceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment.Value (
        __typename = __typename ?: missingField(reader, "__typename"),
        installationServiceFragment = installationServiceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment.Value) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object that already holds __typename, not
      // into a nested one.
      InstallationServiceFragmentImpl_ResponseAdapter.InstallationServiceFragment.toJson(writer, customScalarAdapters, value.installationServiceFragment)
    }
  }
}
