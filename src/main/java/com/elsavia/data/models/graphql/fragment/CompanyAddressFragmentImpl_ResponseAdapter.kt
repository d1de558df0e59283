/*
 * Reads and writes a CompanyAddressFragment as JSON for Apollo. fromJson loops over the object's
 * fields, matches each name to its index in RESPONSE_NAMES and stores the value in a nullable
 * local. After the loop it requires address, city and zipCode before building the data class; the
 * six other fields stay null when absent. toJson emits all nine fields in RESPONSE_NAMES order,
 * using StringAdapter for the three required ones and NullableStringAdapter for the rest, so every
 * name is written even when its value is null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CompanyAddressFragmentImpl_ResponseAdapter {
  /**
   * Named like the data class it handles, so inside it the data class is referred to by its full
   * package name.
   */
  object CompanyAddressFragment : Adapter<com.elsavia.data.models.graphql.fragment.CompanyAddressFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CompanyAddressFragment {
      var address: String? = null
      var cedexCode: String? = null
      var cedexLabel: String? = null
      var city: String? = null
      var cityCode: String? = null
      var complement: String? = null
      var countryCode: String? = null
      var postalBox: String? = null
      var zipCode: String? = null

      while(true) {
        // Example: a "zipCode" key yields 8 and is read with StringAdapter, while "postalBox"
        // yields 7 and goes through NullableStringAdapter. Any result outside 0..8 ends the loop,
        // and if a key repeats, the last value wins.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cedexCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cedexLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cityCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> complement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> postalBox = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, which guarantees the !! in the constructor call below never sees null
      // for these three fields.
      if (address == null) missingField(reader, "address")
      if (city == null) missingField(reader, "city")
      if (zipCode == null) missingField(reader, "zipCode")

      return com.elsavia.data.models.graphql.fragment.CompanyAddressFragment(
        address = address!!,
        cedexCode = cedexCode,
        cedexLabel = cedexLabel,
        city = city!!,
        cityCode = cityCode,
        complement = complement,
        countryCode = countryCode,
        postalBox = postalBox,
        zipCode = zipCode!!
      )
    }

    /**
     * Expects an object already begun on the writer; it writes only the name/value pairs, in the
     * same order fromJson indexes them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.CompanyAddressFragment) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("cedexCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cedexCode)
      writer.name("cedexLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cedexLabel)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("cityCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cityCode)
      writer.name("complement")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("postalBox")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalBox)
      writer.name("zipCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    }

    /**
     * Indices 0 to 8 here must line up with the branches in fromJson; inserting a name shifts
     * every later index and its branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "address",
      "cedexCode",
      "cedexLabel",
      "city",
      "cityCode",
      "complement",
      "countryCode",
      "postalBox",
      "zipCode"
    )
  }
}
