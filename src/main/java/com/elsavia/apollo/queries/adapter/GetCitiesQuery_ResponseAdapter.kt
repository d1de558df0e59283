/*
 * Converts the JSON data of GetCitiesQuery into GetCitiesQuery.Data and back. Data reads the
 * getCities array and hands each element to GetCity. GetCity first reads __typename, then rewinds
 * to the start of the same object so the CityFragment adapter can read its own fields from it, and
 * stores both on the result. Each list element is wrapped with obj(true), which buffers the
 * object, and that buffering is what lets GetCity call rewind.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetCitiesQuery
import com.elsavia.apollo.queries.fragment.CityFragmentImpl_ResponseAdapter

object GetCitiesQuery_ResponseAdapter {
  object Data : Adapter<GetCitiesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCitiesQuery.Data {
      var _getCities: List<GetCitiesQuery.GetCity>? = null
      // selectName returns 0 for getCities and -1 once the object has no more known names, which
      // ends the loop; if the key repeats, the later list overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getCities = GetCity.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getCities key leaves the variable null, so missingField throws instead of
      // building Data; an empty array is kept as an empty list.
      return GetCitiesQuery.Data(
        getCities = _getCities ?: missingField(reader, "getCities")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCitiesQuery.Data
    ) {
      writer.name("getCities")
      GetCity.obj(true).list().toJson(writer, customScalarAdapters, value.getCities)
    }
  }

  object GetCity : Adapter<GetCitiesQuery.GetCity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCitiesQuery.GetCity {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind just above relies on the buffered reader from obj(true); it lets the fragment
      // adapter start again at the first key, so __typename may sit anywhere in the object.
      val _fragmentCityFragment = CityFragmentImpl_ResponseAdapter.CityFragment.fromJson(reader,
          customScalarAdapters)
      return GetCitiesQuery.GetCity(
        __typename = __typename ?: missingField(reader, "__typename"),
        cityFragment = _fragmentCityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCitiesQuery.GetCity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This call runs between the begin and end of the object that obj(true) writes, so whatever
      // the fragment adapter writes lands in the same JSON object as __typename.
      CityFragmentImpl_ResponseAdapter.CityFragment.toJson(writer, customScalarAdapters,
          value.cityFragment)
    }
  }
}
