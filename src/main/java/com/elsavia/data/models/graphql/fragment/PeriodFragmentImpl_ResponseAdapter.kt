/*
 * Converts period fragment data between JSON and its model. Both times are custom LocalTime
 * scalars, so each read and write looks up the adapter registered for the schema's LocalTime type
 * in customScalarAdapters. There is no nested fragment, so no rewind is needed after the field
 * loop.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

import org.threeten.bp.LocalTime

public object PeriodFragmentImpl_ResponseAdapter {
  public object PeriodFragment : Adapter<com.elsavia.data.models.graphql.fragment.PeriodFragment> {
    /**
     * Index 0 is openTime and index 1 is closeTime, matching the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "openTime",
      "closeTime"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PeriodFragment {
      var openTime: LocalTime? = null
      var closeTime: LocalTime? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
              openTime =
              customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.data.models.graphql.type.LocalTime.type).fromJson(reader,
              customScalarAdapters)
          1 ->
              closeTime =
              customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.data.models.graphql.type.LocalTime.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both times are required: a response lacking either fails through missingField, which does
      // not return, so the constructor receives non-null values.
      if (openTime == null) {
        missingField(reader, "openTime")
      }
      if (closeTime == null) {
        missingField(reader, "closeTime")
      }
      return com.elsavia.data.models.graphql.fragment.PeriodFragment(
        openTime = openTime,
        closeTime = closeTime
      )
    }

    /**
     * Writes only names and values, so the caller must have opened the JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PeriodFragment
    ) {
      writer.name("openTime")
      customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.data.models.graphql.type.LocalTime.type).toJson(writer,
          customScalarAdapters, value.openTime)
      writer.name("closeTime")
      customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.data.models.graphql.type.LocalTime.type).toJson(writer,
          customScalarAdapters, value.closeTime)
    }
  }
}
