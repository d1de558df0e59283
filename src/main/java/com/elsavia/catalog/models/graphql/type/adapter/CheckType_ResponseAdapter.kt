/*
 * Converts CheckType values to and from JSON strings for Apollo, reading through safeValueOf and
 * writing each constant's rawValue.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.CheckType

object CheckType_ResponseAdapter : Adapter<CheckType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckType {
        // A JSON null makes the !! assertion throw, so this adapter accepts only non-null strings.
        val rawValue = reader.nextString()!!
        return CheckType.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckType
    ) {
        writer.value(value.rawValue)
    }
}
