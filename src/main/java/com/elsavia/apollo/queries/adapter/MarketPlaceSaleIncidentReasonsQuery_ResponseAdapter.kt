/*
 * Converts MarketPlaceSaleIncidentReasonsQuery responses between JSON and Kotlin. Data requires
 * the marketplaceSaleIncidentReasons object and reads it through a buffered wrapper.
 * MarketplaceSaleIncidentReasons then reads __typename, rewinds the buffer and hands the same
 * object to the fragment adapter, so one JSON object supplies both the typename and the fragment.
 * Writing follows the same pattern, putting __typename and the fragment's fields into a single
 * object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.MarketPlaceSaleIncidentReasonsQuery
import com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragmentImpl_ResponseAdapter

object MarketPlaceSaleIncidentReasonsQuery_ResponseAdapter {
  object Data : Adapter<MarketPlaceSaleIncidentReasonsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "marketplaceSaleIncidentReasons"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketPlaceSaleIncidentReasonsQuery.Data {
      var _marketplaceSaleIncidentReasons: MarketPlaceSaleIncidentReasonsQuery.MarketplaceSaleIncidentReasons? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested adapter can rewind it, and unlike the user
          // query there is no nullable() wrapper here.
          0 -> _marketplaceSaleIncidentReasons = MarketPlaceSaleIncidentReasonsQuery_ResponseAdapter.MarketplaceSaleIncidentReasons.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent object throws through missingField, so Data always carries a value for this
      // field.
      if (_marketplaceSaleIncidentReasons == null) missingField(reader, "marketplaceSaleIncidentReasons")
      return MarketPlaceSaleIncidentReasonsQuery.Data(
        marketplaceSaleIncidentReasons = _marketplaceSaleIncidentReasons
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarketPlaceSaleIncidentReasonsQuery.Data) {
      writer.name("marketplaceSaleIncidentReasons")
      // Uses the same buffered obj(true) wrapper when writing, which opens and closes the object
      // around __typename and the fragment's fields.
      MarketPlaceSaleIncidentReasonsQuery_ResponseAdapter.MarketplaceSaleIncidentReasons.obj(true).toJson(writer, customScalarAdapters, value.marketplaceSaleIncidentReasons)
    }
  }

  object MarketplaceSaleIncidentReasons : Adapter<MarketPlaceSaleIncidentReasonsQuery.MarketplaceSaleIncidentReasons> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketPlaceSaleIncidentReasonsQuery.MarketplaceSaleIncidentReasons {
      var __typename: String? = null
      loop@ while (true) {
        // selectName skips the fragment's own fields during this loop, and those fields are read
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without rewinding, the reader would sit at the end of the object and the fragment adapter
      // would find no fields to read.
      reader.rewind()
      val marketPlaceSaleIncidentReasonsFragment = MarketPlaceSaleIncidentReasonsFragmentImpl_ResponseAdapter.MarketPlaceSaleIncidentReasonsFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment is read, but a missing __typename still throws before
      // any object is returned.
      if (__typename == null) missingField(reader, "__typename")
      return MarketPlaceSaleIncidentReasonsQuery.MarketplaceSaleIncidentReasons(
        __typename = __typename,
        marketPlaceSaleIncidentReasonsFragment = marketPlaceSaleIncidentReasonsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarketPlaceSaleIncidentReasonsQuery.MarketplaceSaleIncidentReasons) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, because the fragment's fields go straight into the
      // object that already holds __typename.
      MarketPlaceSaleIncidentReasonsFragmentImpl_ResponseAdapter.MarketPlaceSaleIncidentReasonsFragment.toJson(writer, customScalarAdapters, value.marketPlaceSaleIncidentReasonsFragment)
    }
  }
}
