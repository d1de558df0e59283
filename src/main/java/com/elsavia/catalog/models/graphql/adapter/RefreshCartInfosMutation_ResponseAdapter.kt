/*
 * Converts the cart refresh mutation response between JSON and data classes. Data reads the single
 * top-level field and passes its object to RefreshCartInfos through obj(), which handles the
 * object braces. RefreshCartInfos collects an id and a total quantity by name and builds its class
 * only after the loop ends. toJson writes the same two levels back in a fixed key order.
 */
@file:Suppress(
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "CAST_NEVER_SUCCEEDS",
  "REDUNDANT_PROJECTION",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "RedundantVisibilityModifier"
)

package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.RefreshCartInfosMutation

object RefreshCartInfosMutation_ResponseAdapter {
  object Data: Adapter<RefreshCartInfosMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "refreshCartInfos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshCartInfosMutation.Data {
      var _refreshCartInfos: RefreshCartInfosMutation.RefreshCartInfos? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _refreshCartInfos = RefreshCartInfosMutation_ResponseAdapter.RefreshCartInfos.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return RefreshCartInfosMutation.Data(
        refreshCartInfos = _refreshCartInfos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshCartInfosMutation.Data
    ) {
      writer.name("refreshCartInfos")
      RefreshCartInfosMutation_ResponseAdapter.RefreshCartInfos.obj().toJson(writer, customScalarAdapters, value.refreshCartInfos)
    }
  }

  object RefreshCartInfos: Adapter<RefreshCartInfosMutation.RefreshCartInfos> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "totalQuantity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshCartInfosMutation.RefreshCartInfos {
      var _id: String? = null
      // Stays null until the "totalQuantity" key is read through IntAdapter.
      var _totalQuantity: Int? = null
      loop@ while (true) {
        // Example: {"totalQuantity": 3, "id": "c1"} selects index 1 and then 0, giving
        // RefreshCartInfos(id = "c1", totalQuantity = 3), because the order of keys in the JSON
        // does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required: if either key is absent, its !! throws and no object is
      // returned.
      return RefreshCartInfosMutation.RefreshCartInfos(
        id = _id!!,
        totalQuantity = _totalQuantity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshCartInfosMutation.RefreshCartInfos
    ) {
      // The id is written before totalQuantity, matching RESPONSE_NAMES, whatever order the fields
      // arrived in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("totalQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
  }
}
