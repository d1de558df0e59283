package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CompanyAddressFragmentImpl_ResponseAdapter {
  /**
   * Mirrors the widget item adapter. There are nine fields, and address, city and zipCode are
   * required.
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
        // Indexes 0..8 map positionally onto RESPONSE_NAMES. Reordering that list without
        // reordering these branches would silently swap values, for example cedexCode into
        // cityCode.
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used for non-null fields, so a JSON null there fails rather than
          // yielding null.
          0 -> address = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cedexCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cedexLabel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cityCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> complement = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> countryCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> postalBox = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> zipCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run after the loop, so a key can appear anywhere in the object. Each one
      // throws on the first required field that is absent.
      if (address == null) Assertions.missingField(reader, "address")
      if (city == null) Assertions.missingField(reader, "city")
      if (zipCode == null) Assertions.missingField(reader, "zipCode")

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
     * Each name written here must match its RESPONSE_NAMES entry exactly, or fromJson cannot read
     * this output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.CompanyAddressFragment) {
      writer.name("address")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("cedexCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cedexCode)
      writer.name("cedexLabel")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cedexLabel)
      writer.name("city")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("cityCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cityCode)
      writer.name("complement")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement)
      writer.name("countryCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("postalBox")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalBox)
      writer.name("zipCode")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    }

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
