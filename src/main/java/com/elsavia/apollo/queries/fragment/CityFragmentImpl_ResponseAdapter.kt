package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// THIS FILE IS GENERATED; DO NOT EDIT
//
// Please import the generated models instead
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "unused",
  "USELESS_CAST",
  "DEPRECATION"
)
public object CityFragmentImpl_ResponseAdapter {
  public object CityFragment : Adapter<com.elsavia.apollo.queries.fragment.CityFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "zipCode",
      "inseeCode",
      "cityName",
      "countryCode",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CityFragment {
      var zipCode: String? = null
      var inseeCode: String? = null
      var cityName: String? = null
      var countryCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> zipCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inseeCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cityName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> countryCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.CityFragment(
        zipCode = zipCode ?: Assertions.missingField(reader, "zipCode"),
        inseeCode = inseeCode ?: Assertions.missingField(reader, "inseeCode"),
        cityName = cityName ?: Assertions.missingField(reader, "cityName"),
        countryCode = countryCode ?: Assertions.missingField(reader, "countryCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.CityFragment
    ) {
      writer.name("zipCode")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("inseeCode")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.inseeCode)
      writer.name("cityName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cityName)
      writer.name("countryCode")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
