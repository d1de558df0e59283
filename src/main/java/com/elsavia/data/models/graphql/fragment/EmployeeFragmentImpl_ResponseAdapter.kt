/*
 * Converts EmployeeFragment to and from JSON using four nullable string fields. fromJson scans the
 * object's names, fills in whichever of the four it finds and leaves the rest null, so it never
 * calls missingField and never fails when a field is absent. toJson always writes all four names
 * and writes null for any unset value.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object EmployeeFragmentImpl_ResponseAdapter {
  object EmployeeFragment : Adapter<com.elsavia.data.models.graphql.fragment.EmployeeFragment> {
    /**
     * Each position matches a when branch in fromJson, from 0 for firstName to 3 for siteLabel.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "siteId",
      "siteLabel"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.EmployeeFragment {
      var firstName: String? = null
      var lastName: String? = null
      var siteId: String? = null
      var siteLabel: String? = null
      // For {"siteId":"7","extra":1}, the loop sets siteId at position 2 and the reader skips
      // extra. The end of the object then breaks the loop, leaving firstName, lastName and
      // siteLabel null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> siteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.EmployeeFragment(
        firstName = firstName,
        lastName = lastName,
        siteId = siteId,
        siteLabel = siteLabel
      )
    }

    /**
     * The names are written in RESPONSE_NAMES order, so reading the output back through fromJson
     * gives the same four values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.EmployeeFragment) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("siteId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("siteLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteLabel)
    }
  }
}
