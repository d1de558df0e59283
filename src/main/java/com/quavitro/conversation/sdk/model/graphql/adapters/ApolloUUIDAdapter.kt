package com.quavitro.conversation.sdk.model.graphql.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.ParseException
import java.util.UUID

internal class ApolloUUIDAdapter : CustomTypeAdapter<UUID> {

    /**
     * The toString form is the one UUID.fromString reads back.
     */
    override fun encode(value: UUID): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value.toString())
    }

    /**
     * Unlike the date adapter, malformed input has no fallback value and decoding throws.
     */
    override fun decode(value: CustomTypeValue<*>): UUID {
        try {
            return UUID.fromString(value.value as String)
        } catch (exception: ParseException) {
            throw RuntimeException(exception)
        }
    }
}
