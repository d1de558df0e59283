/*
 * Converts the aftersales status intervention fragment between JSON and its data class. fromJson
 * walks the object's fields once, matching each name against RESPONSE_NAMES by position, and
 * builds the fragment only after the loop ends. toJson writes the same three fields in a fixed
 * order. Neither method opens or closes the JSON object, so the caller must place the reader
 * inside it and wrap the writer's output.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.LocalDate

public object AftersalesStatusInterventionFragmentImpl_ResponseAdapter {
  public object AftersalesStatusInterventionFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.AftersalesStatusInterventionFragment> {
    /**
     * Each name's index in this list is what selectName returns, so the order must match the
     * branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "date", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.AftersalesStatusInterventionFragment {
      var _code: String? = null
      var _date: LocalDate? = null
      var _label: String? = null
      while (true) {
        // Fields may arrive in any order, and any result outside 0 to 2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // The date is decoded by whatever adapter customScalarAdapters holds for the LocalDate
          // scalar type.
          1 -> _date =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).fromJson(reader,
              customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field absent from the JSON leaves its variable null, so the !! here throws
      // NullPointerException.
      return com.elsavia.catalog.models.graphql.fragment.AftersalesStatusInterventionFragment(
        code = _code!!,
        date = _date!!,
        label = _label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.AftersalesStatusInterventionFragment
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("date")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer,
          customScalarAdapters, value.date)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
