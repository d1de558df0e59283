/*
 * Turns the city-search query's JSON into FindCitiesQuery.Data and back. Data reads the getCities
 * array, and GetCity turns each element into three required strings: cityName, inseeCode and
 * zipCode. GetCity reads every field directly in a single pass, so Data wraps it in plain obj()
 * with no buffering or rewind.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindCitiesQuery

object FindCitiesQuery_ResponseAdapter {
  object GetCity : Adapter<FindCitiesQuery.GetCity> {
    /**
     * A key's position here is the index selectName returns, and the when below maps it as 0
     * cityName, 1 inseeCode, 2 zipCode.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "cityName",
          "inseeCode",
          "zipCode"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCitiesQuery.GetCity {

      var cityName: String? = null
      var inseeCode: String? = null
      var zipCode: String? = null
      // Keys may come in any order: {"zipCode":"a","cityName":"b","inseeCode":"c"} yields indices
      // 2, 0, 1 and fills all three, and a repeated key keeps its last value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> cityName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inseeCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field is checked in turn, so for an element lacking inseeCode, cityName
      // passes and inseeCode!! throws NullPointerException. These bare expressions also smart-cast
      // the variables to String.
      cityName!!

      inseeCode!!

      zipCode!!

      return FindCitiesQuery.GetCity(
        cityName = cityName,
        inseeCode = inseeCode,
        zipCode = zipCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCitiesQuery.GetCity) {
      // Writes the fields in list order, whatever order they were read in.
      writer.name("cityName")
      StringAdapter.toJson(writer, customScalarAdapters, value.cityName)

      writer.name("inseeCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.inseeCode)

      writer.name("zipCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    }
  }

  object Data : Adapter<FindCitiesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "getCities"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCitiesQuery.Data {

      var getCities: List<FindCitiesQuery.GetCity>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because GetCity never rewinds the reader.
          0 -> getCities = GetCity.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing getCities key throws here, while an empty array gives an empty list and passes.
      getCities!!

      return FindCitiesQuery.Data(
        getCities = getCities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCitiesQuery.Data) {
      writer.name("getCities")
      GetCity.obj().list().toJson(writer, customScalarAdapters, value.getCities)
    }
  }
}
