/*
 * Converts between an employee JSON object and EmployeeFragment, whose five fields are all
 * optional strings. fromJson collects each field by its index in RESPONSE_NAMES and builds the
 * fragment once the loop ends, and toJson writes the same names back. Neither method opens or
 * closes the object, so the reader or writer must already be inside it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EmployeeFragmentImpl_ResponseAdapter {
  object EmployeeFragment : Adapter<com.elsavia.apollo.queries.fragment.EmployeeFragment> {
    /**
     * The position of each name is the index that selectName returns and fromJson switches on, so
     * reordering this list means renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "siteId",
      "siteLabel",
      "staffId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EmployeeFragment {
      var firstName: String? = null
      var lastName: String? = null
      var siteId: String? = null
      var siteLabel: String? = null
      var staffId: String? = null
      // Fields may arrive in any order, and a repeated name overwrites the earlier value. Example:
      // {"staffId":"7","firstName":null} gives indexes 4 then 0, which yields staffId "7" with the
      // other four fields null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> siteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> staffId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.EmployeeFragment(
        firstName = firstName,
        lastName = lastName,
        siteId = siteId,
        siteLabel = siteLabel,
        staffId = staffId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EmployeeFragment
    ) {
      // Every field is written, null ones included, always in this order whatever order fromJson
      // read them in.
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("siteId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("siteLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteLabel)
      writer.name("staffId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.staffId)
    }
  }
}
