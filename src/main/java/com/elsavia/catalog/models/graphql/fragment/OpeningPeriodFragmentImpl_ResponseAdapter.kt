/*
 * Converts OpeningPeriodFragment to and from JSON. Both fields are LocalTime custom scalars, so
 * each read and write goes through the adapter that customScalarAdapters returns for the LocalTime
 * GraphQL type, not a built-in one.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.LocalTime

object OpeningPeriodFragmentImpl_ResponseAdapter {
  object OpeningPeriodFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningPeriodFragment> {
    /**
     * Order matters: selectName gives index 0 for openTime and 1 for closeTime, which the when
     * branches below rely on.
     */
    val RESPONSE_NAMES: List<String> = listOf("openTime", "closeTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningPeriodFragment {
      var openTime: LocalTime? = null
      var closeTime: LocalTime? = null
      // Keys may arrive in either order, and any result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> openTime = customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.catalog.models.graphql.type.LocalTime.type).fromJson(reader, customScalarAdapters)
          1 -> closeTime = customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.catalog.models.graphql.type.LocalTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key never appeared, its variable is still null and the !! throws
      // NullPointerException.
      return com.elsavia.catalog.models.graphql.fragment.OpeningPeriodFragment(
        openTime = openTime!!,
        closeTime = closeTime!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningPeriodFragment) {
      // Only names and values are written here; the braces around the object come from the caller.
      writer.name("openTime")
      customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.catalog.models.graphql.type.LocalTime.type).toJson(writer, customScalarAdapters, value.openTime)
      writer.name("closeTime")
      customScalarAdapters.responseAdapterFor<LocalTime>(com.elsavia.catalog.models.graphql.type.LocalTime.type).toJson(writer, customScalarAdapters, value.closeTime)
    }
  }
}
