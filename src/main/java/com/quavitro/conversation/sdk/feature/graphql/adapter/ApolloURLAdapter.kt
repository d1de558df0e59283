/*
 * Maps a GraphQL URL scalar to a plain String in both directions, with no parsing into a URL type.
 */
package com.quavitro.conversation.sdk.feature.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal class ApolloURLAdapter : Adapter<String> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        // Written unchanged, so text that is not a well-formed URL is still sent as-is.
        writer.value(value)
    }

    /**
     * A null value decodes to an empty string; non-string values pass through toString.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        val value = reader.nextString()
        return value ?: ""
    }
}
