/*
 * Maps the GraphQL UUID scalar to java.util.UUID by writing its canonical string form and parsing
 * that same form back.
 */
package com.quavitro.conversation.sdk.feature.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.text.ParseException
import java.util.UUID

internal class ApolloUUIDAdapter : Adapter<UUID> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UUID) {
        writer.value(value.toString())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UUID {
        val value = reader.nextString()
        try {
            // UUID.fromString expects the hyphenated hex form and throws IllegalArgumentException
            // on malformed text.
            return UUID.fromString(value!!)
        } catch (exception: ParseException) {
            throw RuntimeException(exception)
        }
    }
}
