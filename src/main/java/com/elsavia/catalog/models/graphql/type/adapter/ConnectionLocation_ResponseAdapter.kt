/*
 * Converts ConnectionLocation values to and from JSON strings for Apollo; reading resolves the
 * string with safeValueOf, and writing emits rawValue back.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.ConnectionLocation

object ConnectionLocation_ResponseAdapter : Adapter<ConnectionLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectionLocation {
        // The !! turns a null string from the reader into an exception; wrap this adapter with
        // nullable() where null is allowed.
        val rawValue = reader.nextString()!!
        return ConnectionLocation.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConnectionLocation
    ) {
        writer.value(value.rawValue)
    }
}
