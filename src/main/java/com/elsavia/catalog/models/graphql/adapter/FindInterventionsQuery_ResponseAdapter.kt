/*
 * Converts the findInterventions query response between JSON and FindInterventionsQuery.Data. Data
 * reads the findInterventions array and passes each element through obj(true), which buffers the
 * element so it can be read twice. FindIntervention first scans the element for __typename, then
 * rewinds and lets the aftersales intervention fragment adapter parse the same element. Writing
 * goes the other way: __typename is emitted first, then the fragment adapter writes the remaining
 * fields.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FindInterventionsQuery
import com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object FindInterventionsQuery_ResponseAdapter {
  public object Data : Adapter<FindInterventionsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("findInterventions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindInterventionsQuery.Data {
      var _findInterventions: List<FindInterventionsQuery.FindIntervention>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the whole JSON array, so an empty array gives an empty list, and
          // obj(true) buffers each element before FindIntervention reads it.
          0 -> _findInterventions = FindIntervention.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no findInterventions key, the variable stays null and the !! throws,
      // because Data needs a non-null list.
      return FindInterventionsQuery.Data(
        findInterventions = _findInterventions!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindInterventionsQuery.Data) {
      writer.name("findInterventions")
      FindIntervention.obj(true).list().toJson(writer, customScalarAdapters, value.findInterventions)
    }
  }

  public object FindIntervention : Adapter<FindInterventionsQuery.FindIntervention> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindInterventionsQuery.FindIntervention {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without __typename fails here with IllegalStateException, before the fragment
      // adapter is called.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding goes back to the start of the buffered element, so the fragment adapter reads it
      // from its first field rather than from where the __typename scan stopped.
      reader.rewind()
      val aftersalesInterventionFragment = AftersalesInterventionFragmentImpl_ResponseAdapter.AftersalesInterventionFragment.fromJson(reader, customScalarAdapters)

      return FindInterventionsQuery.FindIntervention(
        __typename = __typename,
        aftersalesInterventionFragment = aftersalesInterventionFragment
      )
    }

    /**
     * The obj wrapper opens and closes the JSON object around this call, so __typename and the
     * fragment's fields end up in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindInterventionsQuery.FindIntervention) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AftersalesInterventionFragmentImpl_ResponseAdapter.AftersalesInterventionFragment.toJson(writer, customScalarAdapters, value.aftersalesInterventionFragment)
    }
  }
}
