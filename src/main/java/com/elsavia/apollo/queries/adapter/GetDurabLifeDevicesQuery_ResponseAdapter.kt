/*
 * Converts the JSON response of the getDurabLifeDevices query into GetDurabLifeDevicesQuery's
 * Data, GetDurabLifeDevices and Item objects, and writes them back out. Data delegates to
 * GetDurabLifeDevices, which reads three scalars and a list of Item. Each Item reads its
 * __typename and then hands the same JSON object to the DurabLifeDeviceFragment adapter. Every
 * field read here is required, so an absent key ends parsing with an error from missingField.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetDurabLifeDevicesQuery

object GetDurabLifeDevicesQuery_ResponseAdapter {
    object Data : com.apollographql.apollo.api.Adapter<GetDurabLifeDevicesQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "getDurabLifeDevices"
        )

        /**
         * Loops over the object's keys using selectName against RESPONSE_NAMES. A result of 0
         * parses the nested object, and any other result ends the loop, so a field that is still
         * null afterwards means its key was absent.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeDevicesQuery.Data {
          var _getDurabLifeDevices: GetDurabLifeDevicesQuery.GetDurabLifeDevices? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _getDurabLifeDevices = GetDurabLifeDevices.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return GetDurabLifeDevicesQuery.Data(
            getDurabLifeDevices = _getDurabLifeDevices ?: com.apollographql.apollo.api.missingField(reader, "getDurabLifeDevices")
          )
        }

        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeDevicesQuery.Data) {
          writer.name("getDurabLifeDevices")
          GetDurabLifeDevices.obj().toJson(writer, customScalarAdapters, value.getDurabLifeDevices)
        }
    }

    object GetDurabLifeDevices : com.apollographql.apollo.api.Adapter<GetDurabLifeDevicesQuery.GetDurabLifeDevices> {
        val RESPONSE_NAMES: List<String> = listOf(
            "nbItems", 
            "nbPurchases", 
            "mayHasMoreItems", 
            "items"
        )

        /**
         * Key order in the JSON does not matter: for example, nbPurchases arriving first gives
         * selectName 1 and fills _nbPurchases, and a repeated key overwrites the earlier value.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeDevicesQuery.GetDurabLifeDevices {
          var _nbItems: kotlin.Int? = null
          var _nbPurchases: kotlin.Int? = null
          var _mayHasMoreItems: kotlin.Boolean? = null
          var _items: List<GetDurabLifeDevicesQuery.Item>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _nbItems = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> _nbPurchases = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _mayHasMoreItems = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) asks for the buffered object form for each element, which the rewind in
              // Item.fromJson depends on. list() reads a JSON array of such objects, so an empty
              // array yields an empty list.
              3 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // If the response were {"nbItems":3,"nbPurchases":1,"items":[]}, _mayHasMoreItems is
          // still null here, and missingField raises an error instead of building the object.
          return GetDurabLifeDevicesQuery.GetDurabLifeDevices(
            nbItems = _nbItems ?: com.apollographql.apollo.api.missingField(reader, "nbItems"),
            nbPurchases = _nbPurchases ?: com.apollographql.apollo.api.missingField(reader, "nbPurchases"),
            mayHasMoreItems = _mayHasMoreItems ?: com.apollographql.apollo.api.missingField(reader, "mayHasMoreItems"),
            items = _items ?: com.apollographql.apollo.api.missingField(reader, "items")
          )
        }

        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeDevicesQuery.GetDurabLifeDevices) {
          writer.name("nbItems")
          com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.nbItems)
          writer.name("nbPurchases")
          com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.nbPurchases)
          writer.name("mayHasMoreItems")
          com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.mayHasMoreItems)
          writer.name("items")
          // Uses the same obj(true).list() chain as fromJson, so items are written in the shape
          // they were read from.
          Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object Item : com.apollographql.apollo.api.Adapter<GetDurabLifeDevicesQuery.Item> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Reads only __typename first, then rewinds so the fragment adapter can parse every key of
         * the same object, including the ones other than __typename.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeDevicesQuery.Item {
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val durabLifeDeviceFragment = com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragmentImpl_ResponseAdapter.DurabLifeDeviceFragment.fromJson(reader, customScalarAdapters)
          return GetDurabLifeDevicesQuery.Item(
            __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            durabLifeDeviceFragment = durabLifeDeviceFragment
          )
        }

        /**
         * Writes __typename, then lets the fragment adapter write its fields as further keys of
         * the same object, so the two together fill the one JSON object whose braces come from the
         * obj() wrapper.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeDevicesQuery.Item) {
          writer.name("__typename")
          com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragmentImpl_ResponseAdapter.DurabLifeDeviceFragment.toJson(writer, customScalarAdapters, value.durabLifeDeviceFragment)
        }
    }
}
