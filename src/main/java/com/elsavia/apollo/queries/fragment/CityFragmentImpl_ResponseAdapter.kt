package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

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
          0 -> zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inseeCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cityName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.CityFragment(
        zipCode = zipCode ?: missingField(reader, "zipCode"),
        inseeCode = inseeCode ?: missingField(reader, "inseeCode"),
        cityName = cityName ?: missingField(reader, "cityName"),
        countryCode = countryCode ?: missingField(reader, "countryCode")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.CityFragment
    ) {
      writer.name("zipCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("inseeCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.inseeCode)
      writer.name("cityName")
      StringAdapter.toJson(writer, customScalarAdapters, value.cityName)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
