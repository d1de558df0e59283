/*
 * Converts the live shopping fragment between JSON and its data class for the Apollo client.
 * fromJson walks the object's keys once and keeps each known field in a local variable. It then
 * builds the data class, failing on any required field that never arrived. toJson writes the same
 * four keys back in list order. Both directions take the date through the adapter that
 * customScalarAdapters holds for the LocalDateTime scalar.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.data.models.graphql.type.LiveStatus
import com.elsavia.data.models.graphql.type.adapter.LiveStatus_ResponseAdapter
import kotlin.collections.listOf
import org.threeten.bp.LocalDateTime

object LiveShoppingFragmentImpl_ResponseAdapter {
  object LiveShoppingFragment : Adapter<com.elsavia.data.models.graphql.fragment.LiveShoppingFragment> {
    /**
     * Each position in this list is the number selectName returns, so the when branches below must
     * keep the same order; for example, a "startDate" key yields 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "liveUrl",
      "thumbnailUrl",
      "startDate",
      "liveStatus"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LiveShoppingFragment {
      var liveUrl: String? = null
      var thumbnailUrl: String? = null
      var startDate: LocalDateTime? = null
      var liveStatus: LiveStatus? = null
      while (true) {
        // The order of keys in the JSON does not matter here, a repeated key overwrites the
        // earlier value, and any result other than 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> liveUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null startDate instead of passing it to the scalar
          // adapter.
          2 -> startDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> liveStatus = LiveStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // startDate may stay null when its key is absent, while the other three fields go through
      // missingField, which stops with an error naming that field.
      return com.elsavia.data.models.graphql.fragment.LiveShoppingFragment(
        liveUrl = liveUrl ?: missingField(reader, "liveUrl"),
        thumbnailUrl = thumbnailUrl ?: missingField(reader, "thumbnailUrl"),
        startDate = startDate,
        liveStatus = liveStatus ?: missingField(reader, "liveStatus")
      )
    }

    /**
     * Writes only name and value pairs, so the caller must already have opened the surrounding
     * JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LiveShoppingFragment
    ) {
      writer.name("liveUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveUrl)
      writer.name("thumbnailUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("liveStatus")
      LiveStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.liveStatus)
    }
  }
}
